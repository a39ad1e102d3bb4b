package com.calmeren.childfun.model;

import java.io.Serializable;

/**
 * One place as MainPresenter reads it from the server. Serializable, because it travels to
 * DetailActivity as an Intent extra.
 */
public class PlaceItem implements Serializable {
    public String id;
    public String name;
    public String iconUrl;
    public double latitude;
    public double longitude;
    public String description;
    public String dealUrl;
    public String dealEndDate;
    public String address;
}
