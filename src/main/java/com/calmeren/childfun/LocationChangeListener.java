package com.calmeren.childfun;

/**
 * Told by ChildFunApplication each time a new location fix has been stored in its location field.
 */
public interface LocationChangeListener {
    void locationChange();
}
