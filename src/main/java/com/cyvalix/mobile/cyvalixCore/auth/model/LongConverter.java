/*
 * Room type converters that turn a List of Long into a JSON array string and back.
 */
package com.cyvalix.mobile.cyvalixCore.auth.model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LongConverter {
  
	 @TypeConverter
	    public static List<Long> fromTimestamp(String value) {
	        Gson gson = new Gson();
	        // The anonymous TypeToken subclass keeps the generic element type, so the text [1,2]
	        // parses to the Long values 1 and 2.
	        Type type = new TypeToken<List<Long>>() {}.getType();
	        return gson.fromJson(value, type);
	    }

	    @TypeConverter
	    public static String dateToTimestamp(List<Long> list) {
	        Gson gson = new Gson();
	        return gson.toJson(list);
	    }
}
