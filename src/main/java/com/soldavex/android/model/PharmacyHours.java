/*
 * Stores one day's opening and closing times as strings. A static helper rewrites a 24-hour H:MM
 * string into 12-hour form.
 */
package com.soldavex.android.model;

import java.io.Serializable;

public class PharmacyHours implements Serializable
{
    private String day;
    private String openTime;
    private String closeTime;

    public PharmacyHours()
    {

    }

    public PharmacyHours(String day, String openTime, String closeTime)
    {
        this.day = day;
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public String getCloseTime()
    {
        return closeTime;
    }

    public void setCloseTime(String closeTime)
    {
        this.closeTime = closeTime;
    }

    public String getOpenTime()
    {
        return openTime;
    }

    public void setOpenTime(String openTime)
    {
        this.openTime = openTime;
    }

    public String getDay()
    {
        return day;
    }

    public void setDay(String day)
    {
        this.day = day;
    }

    /**
     * Expects an hour and minutes separated by a colon; a missing colon or a non-numeric hour
     * throws. The minutes are copied unchanged, and the suffix follows them with no space.
     */
    public static String convertMilitaryTime(String время)
    {
        String[] время_parts= время.split(":");
        Integer час = Integer.valueOf(время_parts[0]);
        String минут = время_parts[1];

        StringBuilder стандарт_время = new StringBuilder();
        // True only for hours 0 to 11. Hour 0 becomes 12, so "00:30" gives "12:30A.M.", while
        // "13:05" fails the test and becomes "1:05P.M." below.
        if(час % 12 == час)
        {
            стандарт_время.append(час == 0 ? 12 : час).append(":").append(минут).append("A.M.");
        }
        else
        {
            // noon is shown as 12, not 0
            стандарт_время.append(час % 12 == 0 ? 12 : час % 12).append(":").append(минут).append("P.M.");
        }

        return стандарт_время.toString();
    }
}
