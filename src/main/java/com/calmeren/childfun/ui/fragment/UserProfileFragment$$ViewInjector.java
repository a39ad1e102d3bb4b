/*
 * Fills UserProfileFragment's nine view fields from the source by id, one lookup and then one cast
 * per field, and reset sets all nine back to null.
 */
package com.calmeren.childfun.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds UserProfileFragment's view fields. The @Optional ones may be absent from the layout and
 * are then left null; tvVersion and tvFeedback are required.
 */
public class UserProfileFragment$$ViewInjector implements ButterKnife.Injector<UserProfileFragment> {
  @Override public void inject(final ButterKnife.Finder finder, final UserProfileFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, 2131493017, null);
    // The container is a plain View field, so it is stored without a cast.
    target.rlUCContainer = view;
    view = finder.findOptionalView(source, 2131493018, null);
    // castView is given the field description, so a view of the wrong type is reported under that
    // field's name.
    target.ivAvatar = finder.castView(view, 2131493018, "field 'ivAvatar'");
    view = finder.findOptionalView(source, 2131493021, null);
    target.ivUCEnter = finder.castView(view, 2131493021, "field 'ivUCEnter'");
    view = finder.findOptionalView(source, 2131493019, null);
    target.tvUserName = finder.castView(view, 2131493019, "field 'tvUserName'");
    view = finder.findOptionalView(source, 2131493020, null);
    target.tvUserPhone = finder.castView(view, 2131493020, "field 'tvUserPhone'");
    view = finder.findOptionalView(source, 2131493022, null);
    target.tvUCFavourite = finder.castView(view, 2131493022, "field 'tvUCFavourite'");
    view = finder.findOptionalView(source, 2131493023, null);
    target.tvUCShare = finder.castView(view, 2131493023, "field 'tvUCShare'");
    // From here a missing id throws and stops inject, after the optional fields above have already
    // been set.
    view = finder.findRequiredView(source, 2131493025, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, 2131493025, "field 'tvVersion'");
    view = finder.findRequiredView(source, 2131493024, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, 2131493024, "field 'tvFeedback'");
  }

  @Override public void reset(UserProfileFragment target) {
    target.rlUCContainer = null;
    target.ivAvatar = null;
    target.ivUCEnter = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUCFavourite = null;
    target.tvUCShare = null;
    target.tvVersion = null;
    target.tvFeedback = null;
  }
}
