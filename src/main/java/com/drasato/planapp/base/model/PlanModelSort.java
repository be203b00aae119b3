/*
 * Sorts plans earliest first: hours compare first, and minutes only break ties, so 08:30 precedes
 * 08:45.
 */
package com.drasato.planapp.base.model;

import java.util.Comparator;

/** Orders plans by hour, then minute. */
public class PlanModelSort implements Comparator<PlanModel> {
  @Override
  public int compare(PlanModel a, PlanModel b) {
    return a.getHour() != b.getHour() ? a.getHour() - b.getHour() : a.getMinute() - b.getMinute();
  }
}
