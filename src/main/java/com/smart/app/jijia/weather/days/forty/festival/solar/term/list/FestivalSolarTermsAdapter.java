/*
 * Feeds a RecyclerView a mixed list of year headers, solar terms and holidays, mapping each model
 * to a view type and a matching row view. updateTerms replaces the whole list and refreshes it.
 * getItemViewType picks the type, onCreateViewHolder builds the row for that type, and
 * onBindViewHolder binds the model. For term and holiday rows, and only under two app states, it
 * also applies a background tint based on position.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.list;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calendar.SolarTermItemModel;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppConfig;

/**
 * 节假日、节气列表适配器
 */
public class FestivalSolarTermsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 /**
  * Adapter-owned copy; updateTerms clears and refills it, so later changes to the caller's list do
  * not reach it.
  */
 private final List<SolarTermItemModel> terms = new ArrayList<>();

 public void updateTerms(List<SolarTermItemModel> terms) {
  try {
   // Drops the first of two leading year headers: for example, [year A, year B, term] becomes
   // [year B, term]. This edits the caller's list. A list shorter than two, or one that refuses
   // removal, raises an exception that is swallowed, and the list is used as it is.
   if (terms.get(0).isYear() && terms.get(1).isYear()) {
    terms.remove(0);
   }
  } catch (Exception ex) {
   /* ignore */
  }
  this.terms.clear();
  this.terms.addAll(terms);
  notifyDataSetChanged();
 }

 @Override
 public int getItemViewType(int position) {

  SolarTermItemModel festivalSolarTerm = terms.get(position);
  // Year is tested first, so a model flagged as both year and term shows as a year header. A model
  // that matches none gets the base adapter's default type, 0, and is handled as a year row.
  if (festivalSolarTerm.isYear()) {
   return 0;
  } else if (festivalSolarTerm.isSolarTerm()) {
   return 1;
  } else if (festivalSolarTerm.isFestival()) {
   return 2;
  }
  return super.getItemViewType(position);
 }

 @Override
 public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
  SolarTermItemModel festivalSolarTerm = terms.get(position);
  int itemViewType = getItemViewType(position);
  switch (itemViewType) {
   case 0: {
    YearViewHolder yearViewHolder = (YearViewHolder) holder;
    yearViewHolder.yearView.setSolarTerm(festivalSolarTerm);
  }
  break;
   case 1:
   case 2: {
    DebugLogUtil.debug("setBackgroudTint", "position:" + position);
    FestivalSolarTermViewHolder termViewHolder = (FestivalSolarTermViewHolder) holder;
    termViewHolder.termView.setFestivalSolarTerm(festivalSolarTerm);
    if (AppConfig.isVipUser() || AppConfig.isRefreshing()) {
     ColorStateList tint;
     // The tint follows the adapter position, which counts year rows too. With a header at 0, the
     // first term at 1 gets the second tint, and every row from position 4 on shares the tint of
     // position 3.
     switch (position) {
      case 0:
       tint = ColorStateList.valueOf(0xffffcac2);
       break;
      case 1:
       tint = ColorStateList.valueOf(0xffffdcd6);
       break;
      case 2:
       tint = ColorStateList.valueOf(0xfffeece9);
       break;
      case 3:
       tint = ColorStateList.valueOf(0xfffef4f2);
       break;
      default:
       tint = ColorStateList.valueOf(0xfffef4f2);
       break;
     }
     termViewHolder.termView.setBackgroudTint(tint);
    }
   }
   break;
  }

 }

 @NonNull
 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  switch (viewType) {
   case 0: {
    YearItemView itemView = new YearItemView(parent.getContext());
    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new YearViewHolder(itemView);
   }
   case 2:
   case 1: {
    FestivalSolarTermItemView itemView = new FestivalSolarTermItemView(parent.getContext());
    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new FestivalSolarTermViewHolder(itemView);
   }
  }
  return null;
 }

 @Override
 public int getItemCount() {
  return terms.size();
 }

 private static class YearViewHolder extends RecyclerView.ViewHolder {
  private final YearItemView yearView;

  public YearViewHolder(YearItemView yearView) {
   super(yearView);
   this.yearView = yearView;
  }
 }

 public static class FestivalSolarTermViewHolder extends RecyclerView.ViewHolder {
  private final FestivalSolarTermItemView termView;
  public FestivalSolarTermViewHolder(FestivalSolarTermItemView termView) {
   super(termView);
   this.termView = termView;
  }
 }
}
