/*
 * Holds typed references to the views of the activity_menu layout so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout
 * with a LayoutInflater and hands its root on, or straight from bind with a root inflated
 * elsewhere. bind looks up each view by its R.id under the root in a fixed order and builds the
 * object only after every lookup has succeeded. The first missing view ends the search and is
 * reported in a NullPointerException naming its resource. After construction the references are
 * final and never change.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMenuBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind fills it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout GraphRL;

  @NonNull
  public final RelativeLayout NumSearch;

  @NonNull
  public final ImageView NumSearchIV;

  @NonNull
  public final TextView NumSearchTV;

  @NonNull
  public final RelativeLayout bottomTxt;

  @NonNull
  public final ImageView bumperRIV;

  @NonNull
  public final TextView bumperRTV;

  @NonNull
  public final RelativeLayout bumperResults;

  /**
   * Declared as LinearLayout while most container fields here are RelativeLayout, so the layout's
   * view with this id must really be a LinearLayout.
   */
  @NonNull
  public final LinearLayout disclaimerRL;

  @NonNull
  public final TextView disclaimerTV;

  @NonNull
  public final ImageView graphIV;

  @NonNull
  public final TextView graphTVB;

  @NonNull
  public final ImageView horoscopeIV;

  @NonNull
  public final RelativeLayout horoscopeR;

  @NonNull
  public final TextView horoscopeb;

  @NonNull
  public final TextView luckyNum1;

  @NonNull
  public final RelativeLayout middleResearch;

  @NonNull
  public final ImageView middleResearchIV;

  @NonNull
  public final TextView middleResearchTB;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final ImageView noticeIV;

  @NonNull
  public final RelativeLayout noticeR;

  @NonNull
  public final TextView noticeb;

  @NonNull
  public final RelativeLayout numberHistory;

  @NonNull
  public final TextView numberHistory1;

  @NonNull
  public final ImageView numberHistoryIV;

  @NonNull
  public final ImageView oldIV;

  @NonNull
  public final RelativeLayout oldResults;

  @NonNull
  public final TextView oldRl;

  @NonNull
  public final RelativeLayout predictNum;

  @NonNull
  public final TextView predictNum1;

  @NonNull
  public final ImageView predictNumIV;

  @NonNull
  public final LinearLayout privacyApp;

  @NonNull
  public final TextView promoDesc;

  @NonNull
  public final RelativeLayout promoLayout;

  @NonNull
  public final ImageView promoLogo;

  @NonNull
  public final TextView promoTag;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView pvApp;

  @NonNull
  public final ImageView repeatIV;

  @NonNull
  public final RelativeLayout repeatNum;

  @NonNull
  public final RelativeLayout repeatPart;

  @NonNull
  public final ImageView repeatPartIV;

  @NonNull
  public final TextView repeatPartTVB;

  @NonNull
  public final LinearLayout todayResults;

  @NonNull
  public final TextView todayRl;

  @NonNull
  public final TextView todayTimeTV;

  @NonNull
  public final RelativeLayout topTxt;

  @NonNull
  public final ImageView yesterdayIV;

  @NonNull
  public final RelativeLayout yesterdayResults;

  @NonNull
  public final TextView yesterdayRl;

  /**
   * Private, so instances come only from bind, and it only stores the views it is handed. Many
   * parameters share a type, so swapping two of them in the call in bind would still compile but
   * leave fields pointing at the wrong views. The argument order there must follow this parameter
   * list.
   */
  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout GraphRL,
      @NonNull RelativeLayout NumSearch, @NonNull ImageView NumSearchIV,
      @NonNull TextView NumSearchTV, @NonNull RelativeLayout bottomTxt,
      @NonNull ImageView bumperRIV, @NonNull TextView bumperRTV,
      @NonNull RelativeLayout bumperResults, @NonNull LinearLayout disclaimerRL,
      @NonNull TextView disclaimerTV, @NonNull ImageView graphIV, @NonNull TextView graphTVB,
      @NonNull ImageView horoscopeIV, @NonNull RelativeLayout horoscopeR,
      @NonNull TextView horoscopeb, @NonNull TextView luckyNum1,
      @NonNull RelativeLayout middleResearch, @NonNull ImageView middleResearchIV,
      @NonNull TextView middleResearchTB, @NonNull TextView newTag, @NonNull ImageView noticeIV,
      @NonNull RelativeLayout noticeR, @NonNull TextView noticeb,
      @NonNull RelativeLayout numberHistory, @NonNull TextView numberHistory1,
      @NonNull ImageView numberHistoryIV, @NonNull ImageView oldIV,
      @NonNull RelativeLayout oldResults, @NonNull TextView oldRl,
      @NonNull RelativeLayout predictNum, @NonNull TextView predictNum1,
      @NonNull ImageView predictNumIV, @NonNull LinearLayout privacyApp,
      @NonNull TextView promoDesc, @NonNull RelativeLayout promoLayout,
      @NonNull ImageView promoLogo, @NonNull TextView promoTag, @NonNull TextView promoTitle,
      @NonNull TextView pvApp, @NonNull ImageView repeatIV, @NonNull RelativeLayout repeatNum,
      @NonNull RelativeLayout repeatPart, @NonNull ImageView repeatPartIV,
      @NonNull TextView repeatPartTVB, @NonNull LinearLayout todayResults,
      @NonNull TextView todayRl, @NonNull TextView todayTimeTV, @NonNull RelativeLayout topTxt,
      @NonNull ImageView yesterdayIV, @NonNull RelativeLayout yesterdayResults,
      @NonNull TextView yesterdayRl) {
    // Plain stores; the fields are final, so these references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.GraphRL = GraphRL;
    this.NumSearch = NumSearch;
    this.NumSearchIV = NumSearchIV;
    this.NumSearchTV = NumSearchTV;
    this.bottomTxt = bottomTxt;
    this.bumperRIV = bumperRIV;
    this.bumperRTV = bumperRTV;
    this.bumperResults = bumperResults;
    this.disclaimerRL = disclaimerRL;
    this.disclaimerTV = disclaimerTV;
    this.graphIV = graphIV;
    this.graphTVB = graphTVB;
    this.horoscopeIV = horoscopeIV;
    this.horoscopeR = horoscopeR;
    this.horoscopeb = horoscopeb;
    this.luckyNum1 = luckyNum1;
    this.middleResearch = middleResearch;
    this.middleResearchIV = middleResearchIV;
    this.middleResearchTB = middleResearchTB;
    this.newTag = newTag;
    this.noticeIV = noticeIV;
    this.noticeR = noticeR;
    this.noticeb = noticeb;
    this.numberHistory = numberHistory;
    this.numberHistory1 = numberHistory1;
    this.numberHistoryIV = numberHistoryIV;
    this.oldIV = oldIV;
    this.oldResults = oldResults;
    this.oldRl = oldRl;
    this.predictNum = predictNum;
    this.predictNum1 = predictNum1;
    this.predictNumIV = predictNumIV;
    this.privacyApp = privacyApp;
    this.promoDesc = promoDesc;
    this.promoLayout = promoLayout;
    this.promoLogo = promoLogo;
    this.promoTag = promoTag;
    this.promoTitle = promoTitle;
    this.pvApp = pvApp;
    this.repeatIV = repeatIV;
    this.repeatNum = repeatNum;
    this.repeatPart = repeatPart;
    this.repeatPartIV = repeatPartIV;
    this.repeatPartTVB = repeatPartTVB;
    this.todayResults = todayResults;
    this.todayRl = todayRl;
    this.todayTimeTV = todayTimeTV;
    this.topTxt = topTxt;
    this.yesterdayIV = yesterdayIV;
    this.yesterdayResults = yesterdayResults;
    this.yesterdayRl = yesterdayRl;
  }

  /**
   * Returns the same view object that was passed to bind, already cast to LinearLayout, so callers
   * need no cast of their own.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: no layout params come from a container and nothing is
   * attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false means the longer overload never calls a method on the
    // missing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attachment is always false here and done by hand below, so inflate returns the layout's root
    // rather than the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate paths fail in the
    // same way.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the activity_menu ids, whether freshly inflated or
   * already on screen. Lookups go by id under rootView, and the result keeps references to the
   * found views.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so if several views are missing, only the first
      // one in this order is reported. For example, if the layout lacked luckyNum1, the fifteen
      // checks from GraphRL to horoscopeb would pass, and the sixteenth would set id to
      // R.id.luckyNum1, get null and jump to the error below with that id.
      id = R.id.GraphRL;
      RelativeLayout GraphRL = ViewBindings.findChildViewById(rootView, id);
      if (GraphRL == null) {
        break missingId;
      }

      id = R.id.NumSearch;
      RelativeLayout NumSearch = ViewBindings.findChildViewById(rootView, id);
      if (NumSearch == null) {
        break missingId;
      }

      id = R.id.NumSearchIV;
      ImageView NumSearchIV = ViewBindings.findChildViewById(rootView, id);
      if (NumSearchIV == null) {
        break missingId;
      }

      id = R.id.NumSearchTV;
      TextView NumSearchTV = ViewBindings.findChildViewById(rootView, id);
      if (NumSearchTV == null) {
        break missingId;
      }

      id = R.id.bottomTxt;
      RelativeLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.bumperRIV;
      ImageView bumperRIV = ViewBindings.findChildViewById(rootView, id);
      if (bumperRIV == null) {
        break missingId;
      }

      id = R.id.bumperRTV;
      TextView bumperRTV = ViewBindings.findChildViewById(rootView, id);
      if (bumperRTV == null) {
        break missingId;
      }

      id = R.id.bumperResults;
      RelativeLayout bumperResults = ViewBindings.findChildViewById(rootView, id);
      if (bumperResults == null) {
        break missingId;
      }

      // Typed as LinearLayout. If the view with this id is of another class, this assignment
      // throws ClassCastException instead of reaching the null check, because the typed result is
      // cast on assignment.
      id = R.id.disclaimerRL;
      LinearLayout disclaimerRL = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRL == null) {
        break missingId;
      }

      id = R.id.disclaimerTV;
      TextView disclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTV == null) {
        break missingId;
      }

      id = R.id.graphIV;
      ImageView graphIV = ViewBindings.findChildViewById(rootView, id);
      if (graphIV == null) {
        break missingId;
      }

      id = R.id.graphTVB;
      TextView graphTVB = ViewBindings.findChildViewById(rootView, id);
      if (graphTVB == null) {
        break missingId;
      }

      id = R.id.horoscopeIV;
      ImageView horoscopeIV = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeIV == null) {
        break missingId;
      }

      id = R.id.horoscopeR;
      RelativeLayout horoscopeR = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeR == null) {
        break missingId;
      }

      id = R.id.horoscopeb;
      TextView horoscopeb = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeb == null) {
        break missingId;
      }

      id = R.id.luckyNum1;
      TextView luckyNum1 = ViewBindings.findChildViewById(rootView, id);
      if (luckyNum1 == null) {
        break missingId;
      }

      id = R.id.middleResearch;
      RelativeLayout middleResearch = ViewBindings.findChildViewById(rootView, id);
      if (middleResearch == null) {
        break missingId;
      }

      id = R.id.middleResearchIV;
      ImageView middleResearchIV = ViewBindings.findChildViewById(rootView, id);
      if (middleResearchIV == null) {
        break missingId;
      }

      id = R.id.middleResearchTB;
      TextView middleResearchTB = ViewBindings.findChildViewById(rootView, id);
      if (middleResearchTB == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.noticeIV;
      ImageView noticeIV = ViewBindings.findChildViewById(rootView, id);
      if (noticeIV == null) {
        break missingId;
      }

      id = R.id.noticeR;
      RelativeLayout noticeR = ViewBindings.findChildViewById(rootView, id);
      if (noticeR == null) {
        break missingId;
      }

      id = R.id.noticeb;
      TextView noticeb = ViewBindings.findChildViewById(rootView, id);
      if (noticeb == null) {
        break missingId;
      }

      id = R.id.numberHistory;
      RelativeLayout numberHistory = ViewBindings.findChildViewById(rootView, id);
      if (numberHistory == null) {
        break missingId;
      }

      id = R.id.numberHistory1;
      TextView numberHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (numberHistory1 == null) {
        break missingId;
      }

      id = R.id.numberHistoryIV;
      ImageView numberHistoryIV = ViewBindings.findChildViewById(rootView, id);
      if (numberHistoryIV == null) {
        break missingId;
      }

      id = R.id.oldIV;
      ImageView oldIV = ViewBindings.findChildViewById(rootView, id);
      if (oldIV == null) {
        break missingId;
      }

      id = R.id.oldResults;
      RelativeLayout oldResults = ViewBindings.findChildViewById(rootView, id);
      if (oldResults == null) {
        break missingId;
      }

      id = R.id.oldRl;
      TextView oldRl = ViewBindings.findChildViewById(rootView, id);
      if (oldRl == null) {
        break missingId;
      }

      id = R.id.predictNum;
      RelativeLayout predictNum = ViewBindings.findChildViewById(rootView, id);
      if (predictNum == null) {
        break missingId;
      }

      id = R.id.predictNum1;
      TextView predictNum1 = ViewBindings.findChildViewById(rootView, id);
      if (predictNum1 == null) {
        break missingId;
      }

      id = R.id.predictNumIV;
      ImageView predictNumIV = ViewBindings.findChildViewById(rootView, id);
      if (predictNumIV == null) {
        break missingId;
      }

      id = R.id.privacyApp;
      LinearLayout privacyApp = ViewBindings.findChildViewById(rootView, id);
      if (privacyApp == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      TextView promoDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      RelativeLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoLogo;
      ImageView promoLogo = ViewBindings.findChildViewById(rootView, id);
      if (promoLogo == null) {
        break missingId;
      }

      // The id resource is promo_tag while the field is promoTag. The lookup goes by R.id, not by
      // the field's name, so a renamed id in the layout must be matched here.
      id = R.id.promo_tag;
      TextView promoTag = ViewBindings.findChildViewById(rootView, id);
      if (promoTag == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.pvApp;
      TextView pvApp = ViewBindings.findChildViewById(rootView, id);
      if (pvApp == null) {
        break missingId;
      }

      id = R.id.repeatIV;
      ImageView repeatIV = ViewBindings.findChildViewById(rootView, id);
      if (repeatIV == null) {
        break missingId;
      }

      id = R.id.repeatNum;
      RelativeLayout repeatNum = ViewBindings.findChildViewById(rootView, id);
      if (repeatNum == null) {
        break missingId;
      }

      id = R.id.repeatPart;
      RelativeLayout repeatPart = ViewBindings.findChildViewById(rootView, id);
      if (repeatPart == null) {
        break missingId;
      }

      id = R.id.repeatPartIV;
      ImageView repeatPartIV = ViewBindings.findChildViewById(rootView, id);
      if (repeatPartIV == null) {
        break missingId;
      }

      id = R.id.repeatPartTVB;
      TextView repeatPartTVB = ViewBindings.findChildViewById(rootView, id);
      if (repeatPartTVB == null) {
        break missingId;
      }

      // todayResults is the third LinearLayout lookup after disclaimerRL and privacyApp. The other
      // lookups in this block are RelativeLayout, ImageView or TextView, and their types must
      // match the layout in the same way.
      id = R.id.todayResults;
      LinearLayout todayResults = ViewBindings.findChildViewById(rootView, id);
      if (todayResults == null) {
        break missingId;
      }

      id = R.id.todayRl;
      TextView todayRl = ViewBindings.findChildViewById(rootView, id);
      if (todayRl == null) {
        break missingId;
      }

      id = R.id.todayTimeTV;
      TextView todayTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (todayTimeTV == null) {
        break missingId;
      }

      id = R.id.topTxt;
      RelativeLayout topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      id = R.id.yesterdayIV;
      ImageView yesterdayIV = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayIV == null) {
        break missingId;
      }

      id = R.id.yesterdayResults;
      RelativeLayout yesterdayResults = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayResults == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view was found, so no null can reach
      // the constructor.
      id = R.id.yesterdayRl;
      TextView yesterdayRl = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayRl == null) {
        break missingId;
      }

      // Casts the root with no type test. A root that is not a LinearLayout throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityMenuBinding((LinearLayout) rootView, GraphRL, NumSearch, NumSearchIV,
          NumSearchTV, bottomTxt, bumperRIV, bumperRTV, bumperResults, disclaimerRL, disclaimerTV,
          graphIV, graphTVB, horoscopeIV, horoscopeR, horoscopeb, luckyNum1, middleResearch,
          middleResearchIV, middleResearchTB, newTag, noticeIV, noticeR, noticeb, numberHistory,
          numberHistory1, numberHistoryIV, oldIV, oldResults, oldRl, predictNum, predictNum1,
          predictNumIV, privacyApp, promoDesc, promoLayout, promoLogo, promoTag, promoTitle, pvApp,
          repeatIV, repeatNum, repeatPart, repeatPartIV, repeatPartTVB, todayResults, todayRl,
          todayTimeTV, topTxt, yesterdayIV, yesterdayResults, yesterdayRl);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName turns it into a name of the form package:id/entry, for example one ending in
    // id/luckyNum1, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null and never returns a binding with a null field; callers get
    // either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
