/*
 * Text helpers for reading numbers out of strings: a check for any ASCII digit, extraction of the
 * first run of ASCII digits, and conversion of a Chinese numeral such as 三百二十五 into an int.
 */
package com.dormevex.control;

import com.jason.commonres.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControlTools {
    // 判断字符串中是否包含数字
    public static boolean hasDigit(String content) {
        boolean flag = false;
        // With matches(), the leading and trailing .* let a digit anywhere count; a null content
        // throws a NullPointerException.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches())
            flag = true;
        return flag;
    }

    // 在字符串中提取数字
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        // Only the first run is returned: for a26b28 the result is 26, and with no digit it is
        // empty.
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 中文数字转阿拉伯数字
     * @param chineseNumber
     * @return
     */
    public static int chn2digit(String chineseNumber){
        Map<String, Integer> unitMap = new HashMap<String, Integer>();//单位
        unitMap.put("十", 10);
        unitMap.put("百", 100);
        unitMap.put("千", 1000);
        unitMap.put("万", 10000);
        unitMap.put("亿", 100000000);
        Map<String, Integer> numMap = new HashMap<String, Integer>();//大写数字
        numMap.put("零", 0);
        numMap.put("一", 1);
        numMap.put("二", 2);
        numMap.put("三", 3);
        numMap.put("四", 4);
        numMap.put("五", 5);
        numMap.put("六", 6);
        numMap.put("七", 7);
        numMap.put("八", 8);
        numMap.put("九", 9);
        // Holds finished terms that are summed at the end, while num holds the digit still waiting
        // for a unit; characters in neither map are skipped.
        List<Long> list=new ArrayList<Long>();
        long num=0;
        int start=0;
        for (int i = 0; i < chineseNumber.length(); i++) {
            char ch = chineseNumber.charAt(i);
            System.out.print(ch);
            if (numMap.containsKey(""+ch)) {
                num+=numMap.get(""+ch);
                // A digit becomes a term at once only when it ends the string or stands before 万
                // or 亿; otherwise the unit that follows scales it.
                if((i==chineseNumber.length()-1)|chineseNumber.length()==1 |(i+1<chineseNumber.length()&&(chineseNumber.charAt(i+1)=='亿'|chineseNumber.charAt(i+1)=='万'))){
                    list.add(num);
                }
            }else if(unitMap.containsKey(""+ch)){
                if(ch=='十'){
                    // A bare 十 counts as 10, so 十五 gives 10 then 5, total 15.
                    list.add(num!=0?num*unitMap.get(""+ch):unitMap.get(""+ch));
                    num=0;
                }
                if(ch=='千'|ch=='百'){
                    if(num!=0){
                        // For 三百二十五 this adds 300, then 十 adds 20 and the final 五 adds 5, giving
                        // 325.
                        num= num*unitMap.get(""+ch);
                    }
                    list.add(num);
                    num=0;
                }
                if(ch=='亿'|ch=='万'){
                    long n=1;
                    // start marks where the terms after the last 亿 begin, so 万 scales only those:
                    // 三万五千 folds 3 into 30000, then 5000 is added, giving 35000.
                    int from=ch=='万'?start:0;
                    if(list.size()>from){
                        n=0;
                        for(int t=from;t<list.size();t++){
                            n+=list.get(t);
                        }
                    }
                    // Folds everything so far (for 万, everything since the last 亿) into one scaled value, so later digits add to it.
                    num=n * unitMap.get(""+ch);
                    list.subList(from,list.size()).clear();
                    list.add(num);
                    if(ch=='亿'){
                        start=list.size();
                    }
                    num=0;
                }
            }
        }
        // An empty string leaves the list empty and returns 0.
        int sum=0;
        for(long i:list){
            sum+=i;
        }
        LogUtil.d("judge","sum="+sum);
        return sum;
    }
}
