/*
 * Exposes the views of the fragment_company layout as typed fields: thirteen numbered buttons, a
 * next and a previous button, a horizontal scroll view, a nested LinearLayout, a RecyclerView and
 * a TextView. Either inflate overload inflates the layout and passes its root to bind, which can
 * also wrap a view tree inflated elsewhere. bind checks all nineteen children in a fixed order and
 * throws on the first missing one, so a built instance never holds a null view. Callers supply all
 * behaviour; the class stores only references.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered buttons are separate fields, not an array, so code that treats them as a sequence
   * must list bt1 to bt13 itself.
   */
  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt10;

  @NonNull
  public final Button bt11;

  @NonNull
  public final Button bt12;

  @NonNull
  public final Button bt13;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btPrevious;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llCompanyPage;

  @NonNull
  public final RecyclerView llRecyclerViewCompany;

  @NonNull
  public final TextView tvPageTotle;

  /**
   * Parameters follow the lookup order in bind, which is lexical, not numeric: bt10 to bt13 come
   * between bt1 and bt2. All fifteen Button parameters share one type, so the compiler cannot
   * catch two arguments passed in the wrong order.
   */
  private FragmentCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button bt1,
      @NonNull Button bt10, @NonNull Button bt11, @NonNull Button bt12, @NonNull Button bt13,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull Button bt5,
      @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8, @NonNull Button bt9,
      @NonNull Button btNext, @NonNull Button btPrevious, @NonNull HorizontalScrollView hsv,
      @NonNull LinearLayout llCompanyPage, @NonNull RecyclerView llRecyclerViewCompany,
      @NonNull TextView tvPageTotle) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt12 = bt12;
    this.bt13 = bt13;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btNext = btNext;
    this.btPrevious = btPrevious;
    this.hsv = hsv;
    this.llCompanyPage = llCompanyPage;
    this.llRecyclerViewCompany = llRecyclerViewCompany;
    this.tvPageTotle = tvPageTotle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params; the caller
    // supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attaching happens separately so that
    // bind receives the inflated root and not the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order bt_1, bt_10 to bt_13, bt_2 to bt_9, then the rest. So if
      // both bt_2 and bt_10 are absent, the exception names bt_10 because it is checked first.
      id = R.id.bt_1;
      Button bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_10;
      Button bt10 = rootView.findViewById(id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt_11;
      Button bt11 = rootView.findViewById(id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt_12;
      Button bt12 = rootView.findViewById(id);
      if (bt12 == null) {
        break missingId;
      }

      id = R.id.bt_13;
      Button bt13 = rootView.findViewById(id);
      if (bt13 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = rootView.findViewById(id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = rootView.findViewById(id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = rootView.findViewById(id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = rootView.findViewById(id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = rootView.findViewById(id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_previous;
      Button btPrevious = rootView.findViewById(id);
      if (btPrevious == null) {
        break missingId;
      }

      id = R.id.hsv;
      // The generic lookup is cast to HorizontalScrollView on assignment; a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ll_company_page;
      LinearLayout llCompanyPage = rootView.findViewById(id);
      if (llCompanyPage == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_company;
      RecyclerView llRecyclerViewCompany = rootView.findViewById(id);
      if (llRecyclerViewCompany == null) {
        break missingId;
      }

      id = R.id.tv_page_totle;
      TextView tvPageTotle = rootView.findViewById(id);
      if (tvPageTotle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the top element of
      // fragment_company, or any view passed to bind directly, to be a LinearLayout.
      return new FragmentCompanyBinding((LinearLayout) rootView, bt1, bt10, bt11, bt12, bt13, bt2,
          bt3, bt4, bt5, bt6, bt7, bt8, bt9, btNext, btPrevious, hsv, llCompanyPage,
          llRecyclerViewCompany, tvPageTotle);
    }
    // The message ends with the full package:id/entry name, for example id/tv_page_totle when that
    // TextView is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
