/*
 * Builds string lists for protocol and call-speed choices. Protocol lists are either fixed or
 * gated by two PrefsTool flags. Speed lists come from MixUtils.mSpList when the isUsePBS
 * preference is true, and otherwise from the table in getSpList. getIsMcuSp and getMcuSp also keep
 * a parallel integer list, so that a caller's speed can be spliced into its sorted place.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SpinnerUtils {
	
	/**
	 * Holds the same two entries as getPro but in the opposite order, so a spinner index means a
	 * different protocol depending on which list backs it.
	 */
	public static List<String> getProt(){
		List<String> protList = new ArrayList<>();
		protList.add("H.323");
		protList.add("SIP");
		return protList;
	}
	
	public static List<String> getPro(){
		List<String> protList = new ArrayList<>();
		protList.add("SIP");
		protList.add("H.323");
		return protList;
	}

	/**
	 * The order is H.323, then SIP, then E1, and E1 is always present; with both flags at their
	 * false defaults the result is just ["E1"].
	 */
	public static List<String> getProE1(){
		Boolean IS_SHOW_SIP = PrefsTool.getBoolean("IS_SHOW_SIP",false);
		Boolean IS_SHOW_H323 = PrefsTool.getBoolean("IS_SHOW_H323",false);
		Log.e("SpinnerUtils getProE1（）", "isSip:" + IS_SHOW_SIP + "==isH323:"+ IS_SHOW_H323);
		List<String> protList = new ArrayList<>();
		if(IS_SHOW_H323) protList.add("H.323");
		if(IS_SHOW_SIP) protList.add("SIP");
		protList.add("E1");
		return protList;
	}
	
	public static List<String> getSpeed(){
		List<String> spList = new ArrayList<>();
		boolean usePBS = PrefsTool.getBoolean("isUsePBS", false);
		if(usePBS){
			for(int i=0;i < MixUtils.mSpList.size(); i++){
				spList.add(MixUtils.initSpeed(Integer.parseInt(MixUtils.mSpList.get(i))));
			}
		}else{
			spList = getSpList(false);
		}
		return spList;
	}
	
	/**
	 * With isMCU true the list stops at 2M (10 entries); with false it also appends 4M, 6M and 8M
	 * (13 entries).
	 */
	private static List<String> getSpList(boolean isMCU){
		List<String> spList = new ArrayList<>();
		spList.add("64K");
		spList.add("128K");
		spList.add("192K");
		spList.add("256K");
		spList.add("384K");
		spList.add("512K");
		spList.add("768K");
		spList.add("1M");
		spList.add("1.5M");
		spList.add("2M");
		if(!isMCU){
			spList.add("4M");
			spList.add("6M");
			spList.add("8M");
		}
		return spList;
	}
	
	private static void insertList(List<String> list,int position,int speed){
		list.add(position, speed + "K");
	}


	public static List<String> getIsMcuSp(boolean isStatus,String speed){
		List<String> spList = new ArrayList<>();
		List<Integer> temSpList = new ArrayList<>();
		boolean usePBS = PrefsTool.getBoolean("isUsePBS", false);
		if(usePBS){
			for(int i=0;i < MixUtils.mSpList.size(); i++){
				spList.add(MixUtils.initSpeed(Integer.parseInt(MixUtils.mSpList.get(i))));
				temSpList.add(Integer.parseInt(MixUtils.mSpList.get(i)));
			}

		}else{
			spList = getSpList(false);
			for(int i=0; i < getSpList(false).size(); i++){
				temSpList.add(MixUtils.initRate(getSpList(false).get(i)));
			}
		}
		// Something is added only when isStatus is true and speed contains K. The number before K
		// is inserted after entry i when it lies strictly between the values at i and i+1; if
		// those values are 256 and 384, a speed of 300K goes between them. Speeds that are equal,
		// out of range or K-less add nothing, and a non-numeric prefix makes parseInt throw.
		if(speed.contains("K")){
			int spINT = Integer.parseInt(speed.substring(0, speed.indexOf("K")));
			if(isStatus){
				for(int i=0;i < temSpList.size()-1; i++){
					if(spINT > temSpList.get(i) && spINT < temSpList.get(i+1)){
						insertList(spList, i+1, spINT);
					}
				}
			}
		}
		return spList;
	}
	public static List<String> getMcuSp(boolean isStatus,String speed){
		List<String> spList = new ArrayList<>();
		List<Integer> temSpList = new ArrayList<>();
		boolean usePBS = PrefsTool.getBoolean("isUsePBS", false);
		if(usePBS){
			for(int i=0;i < MixUtils.mSpList.size(); i++){
				// Entries above 1920 are left out of both lists.
				if(Integer.parseInt(MixUtils.mSpList.get(i)) <= 1920){
					spList.add(MixUtils.initSpeed(Integer.parseInt(MixUtils.mSpList.get(i))));
					temSpList.add(Integer.parseInt(MixUtils.mSpList.get(i)));
				}
			}
		}else{
			spList = getSpList(true);
			for(int i=0; i < getSpList(true).size(); i++){
				temSpList.add(MixUtils.initRate(getSpList(true).get(i)));
			}
		}
		// Applies the same splicing as getIsMcuSp, over the filtered MCU list.
		if(speed.contains("K")){
			int spINT = Integer.parseInt(speed.substring(0, speed.indexOf("K")));
			if(isStatus){
				for(int i=0;i < temSpList.size()-1; i++){
					if(spINT > temSpList.get(i) && spINT < temSpList.get(i+1)){
						insertList(spList, i+1, spINT);
					}
				}
			}
		}
		return spList;
	}
	
	
}
