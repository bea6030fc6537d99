/*
 * Maps a numeric user id to a short group label by testing it against five id lists and some fixed
 * id ranges in a set order. The lists are built once when the class loads: two are written out in
 * full and three are filled with runs of consecutive ids by the static block. getGirlClassify goes
 * through the checks from group 1 to group 7 and returns the label of the first match, so an id
 * found in more than one place gets the lower-numbered label.
 */
package com.midenix.dongxin.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserTypeExcludeUtil {
    private static final List<Long> classify1Ids=new ArrayList<>();
    private static final List<Long> classify2Ids=new ArrayList<>(Arrays.asList(2821L,2835L,2842L,2844L,2847L,2849L,2851L,2866L,2868L,
                                                                               2807L,2815L,2823L,2826L,2831L,2834L,2839L,2841L,2843L,2845L,2850L,2855L,2860L,2861L,2862L,2863L,2874L,2880L,2881L,
                                                                               2503L,2505L,2508L,2510L,2511L,2513L,2514L,2518L,2519L,2804L,2816L,2819L,2512L,2515L,2516L,2520L,2521L,2522L,2523L,
                                                                               2524L,2525L,2526L,2527L,2528L,2529L,2801L,2802L,2803L,2809L,2812L,2832L,2838L,2846L,2854L,2859L,2870L,2871L,2873L,2875L,2876L,2877L,
                                                                               2813L,2825L,2827L,2836L,2840L,2805L,2806L,2808L,2814L,2817L,2820L));
    private static final List<Long> classify3Ids=new ArrayList<>();
    private static final List<Long> classify4Ids=new ArrayList<>(Arrays.asList(2824L,2828L,2829L,2833L,2837L,2848L,2852L,2857L,
                                                                               2818L,2822L,2853L,2502L,
                                                                               2504L,2506L,2810L,2811L,2509L,2856L,2858L,2865L,2867L,2869L,2879L,2517L,2800L,2830L,2864L,2872L,2878L,2500L,2501L,2507L));
    private static final List<Long> classify5Ids=new ArrayList<>();


    static {
        for(int i=4000;i<=4199;i++) {
            classify1Ids.add((long) i);
        }
        for(int i=4200;i<=4299;i++) {
            classify3Ids.add((long) i);
        }
        for(int i=4300;i<=4699;i++) {
            classify5Ids.add((long) i);
        }
    }
    /**
     * Returns " 1 " through " 5 " padded with spaces, "6" or "7" unpadded, or "" when nothing
     * matches. Examples: 4150 gives " 1 ", 2950 falls in 2938..2973 and gives " 2 ", 2900 gives
     * "6", 100 gives "".
     */
    public static String getGirlClassify(long userId){
        String pre="";
        // The long argument is boxed to Long, so contains matches by value, scanning the list
        // linearly.
        if (classify1Ids.contains(userId)){
            pre=" 1 ";
        }else{
            if (classify2Ids.contains(userId)||(userId>=2938&&userId<=2973)){
                pre=" 2 ";
            }else{
                if (classify3Ids.contains(userId)){
                    pre=" 3 ";
                }else{
                    if (classify4Ids.contains(userId)||(userId>=2974&&userId<=2993)){
                        pre=" 4 ";
                    }else{

                        if (classify5Ids.contains(userId)){
                            pre=" 5 ";
                        }else{

                            if (userId>=2882&&userId<=2917){
                                pre="6";
                            }else{
                                if (userId>=2918&&userId<=2937){
                                    pre="7";
                                }
                            }

                        }
                    }
                }
            }
        }

        return pre;
    }
}
