/*
 * Read-only view of a converted date built from ArithmeticHijri.DateFields, with the month shifted
 * to zero-based and the era string reduced to an int. The name getters pass the stored indices to
 * Names for the given locale.
 */
package org.selmerex.hijri;

import java.util.Locale;

public class SimpleDate
{

      
	private int year;
	private int month;
	private int dayOfMonth;
	private int dayOfWeek;
	public final static int ERA_BH = -1;
	public final static int ERA_AH = 0;
	private int era;
	private int monthLength;
	
	SimpleDate(ArithmeticHijri.DateFields date)
	{
		this.year = date.year;
		this.month = date.month-1;  // zero-based month
		this.dayOfMonth = date.dayOfMonth;
		this.dayOfWeek = date.dayOfWeek;	
		this.monthLength = date.monthLength;
                
		// Only the exact string B.H maps to ERA_BH; every other era, including A.D and B.C,
		// becomes ERA_AH.
		if ("B.H".equals(date.era))
			this.era = ERA_BH;
		else
			this.era = ERA_AH;
	}
	
	public int getDayOfMonth(){
		return dayOfMonth;
	}
	
	public int getDayOfWeek(){
		return dayOfWeek;
	}

	/**
	 * @return Returns the month.
	 */
	public int getMonth() {
            return month;
	}
	
	/**
	 * @return Returns the year.
	 */
	public int getYear() {
	    return year;
	}
	
	public int getMonthLength(){
		return monthLength;
	}
	
	public int getEra() {
		return era;
	}
	
	public String getDayOfWeekName(Locale locale) {
   return Names.getInstance(locale).getDayName(this.dayOfWeek );
	}
	
	public String getDayOfWeekShortName(Locale locale) {
			return Names.getInstance(locale).getDayShortName(this.dayOfWeek );
	}

        public String getMonthName(Locale locale) {
                // Names receives the zero-based month, so Hijri month 1 is looked up at index 0.
                return Names.getInstance(locale).getMonthName(this.month);
	}
                	
	public String getMonthShortName(Locale locale) {
		return Names.getInstance(locale).getMonthShortName(this.month);
	}

	public String getEraName(Locale locale) {
		return Names.getInstance(locale).getEraName(this.era);
	}
	
        
}
