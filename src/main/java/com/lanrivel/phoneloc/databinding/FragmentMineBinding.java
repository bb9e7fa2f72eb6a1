/*
 * Binds seven views of the fragment_mine layout to typed fields under a LinearLayout root: five
 * LinearLayouts, a header TextView and a header ImageView. Either inflate overload turns the
 * layout into a view tree and passes its root to bind. bind can also wrap a view inflated
 * elsewhere. Lookups run in a fixed order, and the first missing ID ends the search with an
 * exception, so a binding exists only when all seven views were found.
 */
package com.lanrivel.phoneloc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrivel.phoneloc.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be the LinearLayout that bind casts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineAboutus;

  @NonNull
  public final LinearLayout mineFeedback;

  @NonNull
  public final TextView mineHeaderUserName;

  @NonNull
  public final ImageView mineHeaderUserPic;

  @NonNull
  public final LinearLayout minePrivacy;

  @NonNull
  public final LinearLayout mineProtocol;

  @NonNull
  public final LinearLayout mineTop;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineAboutus,
      @NonNull LinearLayout mineFeedback, @NonNull TextView mineHeaderUserName,
      @NonNull ImageView mineHeaderUserPic, @NonNull LinearLayout minePrivacy,
      @NonNull LinearLayout mineProtocol, @NonNull LinearLayout mineTop) {
    this.rootView = rootView;
    this.mineAboutus = mineAboutus;
    this.mineFeedback = mineFeedback;
    this.mineHeaderUserName = mineHeaderUserName;
    this.mineHeaderUserPic = mineHeaderUserPic;
    this.minePrivacy = minePrivacy;
    this.mineProtocol = mineProtocol;
    this.mineTop = mineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind expects. The parent only
    // guides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is assigned just before each search, breaking out leaves it pointing at the view
    // that failed.
    missingId: {
      id = R.id.mine_aboutus;
      LinearLayout mineAboutus = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutus == null) {
        break missingId;
      }

      id = R.id.mine_feedback;
      LinearLayout mineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedback == null) {
        break missingId;
      }

      id = R.id.mine_header_user_name;
      // The generic result is cast to TextView on assignment, so a view of another type with this
      // ID throws ClassCastException instead of breaking out.
      TextView mineHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderUserName == null) {
        break missingId;
      }

      id = R.id.mine_header_user_pic;
      ImageView mineHeaderUserPic = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderUserPic == null) {
        break missingId;
      }

      id = R.id.mine_privacy;
      LinearLayout minePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacy == null) {
        break missingId;
      }

      id = R.id.mine_protocol;
      LinearLayout mineProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mineProtocol == null) {
        break missingId;
      }

      id = R.id.mine_top;
      LinearLayout mineTop = ViewBindings.findChildViewById(rootView, id);
      if (mineTop == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a root of the wrong type fails here.
      return new FragmentMineBinding((LinearLayout) rootView, mineAboutus, mineFeedback,
          mineHeaderUserName, mineHeaderUserPic, minePrivacy, mineProtocol, mineTop);
    }
    // For example, if mine_header_user_pic is missing, the three lookups before it succeed and id
    // is R.id.mine_header_user_pic at the break. mine_privacy, mine_protocol and mine_top are
    // never searched, and the message names mine_header_user_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
