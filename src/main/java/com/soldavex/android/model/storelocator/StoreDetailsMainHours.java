/*
 * Holds one weekday's main store hours, either as a single hours text or as separate opening and
 * closing times. Setters can later change any field, and nothing here checks the values.
 */
package com.soldavex.android.model.storelocator;

import java.io.Serializable;

/**
 * This is meant to be used like a value object to store/retrieve/map main store hours
 */
public class StoreDetailsMainHours implements Serializable {

  private String weekday;
  private String hours;
  private String workingFrom;
  private String workingTo;

  /**
   * Fills the split shape only; hours stays null until setHours is called.
   */
  public StoreDetailsMainHours(String weekday, String workingFrom, String workingTo) {
    this.weekday = weekday;
    this.workingFrom = workingFrom;
    this.workingTo = workingTo;
  }

  /**
   * Fills the single-text shape only; workingFrom and workingTo stay null.
   */
  public StoreDetailsMainHours(String weekday, String hours) {
    this.weekday = weekday;
    this.hours = hours;
  }

  public String getHours() {
    return hours;
  }

  public void setHours(String hours) {
    this.hours = hours;
  }

  public String getWorkingTo() {
    return workingTo;
  }

  public void setWorkingTo(String workingTo) {
    this.workingTo = workingTo;
  }

  public String getWorkingFrom() {
    return workingFrom;
  }

  public void setWorkingFrom(String workingFrom) {
    this.workingFrom = workingFrom;
  }

  public String getWeekday() {
    return weekday;
  }

  public void setWeekday(String weekday) {
    this.weekday = weekday;
  }
}
