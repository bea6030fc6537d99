package com.midenix.dongxin.config;

import com.dalmerel.common.utils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses INI-like props text into sections and maps entry values onto beans. parse reads UTF-8
 * lines, skips blank and "#" lines, and groups the rest under the latest "[name]" header.
 * parseEntries splits each group into key/value strings. toJavaBean then fills a bean from a JSON
 * value string by calling its setters. getFileInput opens a file from the app's assets.
 */
public class PropsParserUtils {
    public static InputStream getFileInput(String branch) {
        InputStream in = null;
        try {
            in = UIUtils.getResources().getAssets().open(branch);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened; parse then returns null instead of a map.
        return in;
    }

    public static Map<String, Map<String, Object>> parse(InputStream inputStream) {
        Map<String, Map<String, Object>> mapT = null;
        BufferedReader br = null;
        InputStreamReader isr = null;
        String line = null;
        // Null input returns null rather than an empty map.
        if (inputStream != null) {
            mapT = new HashMap<String, Map<String, Object>>();
            try {
                isr = new InputStreamReader(inputStream, "utf-8");
                br = new BufferedReader(isr);

                //根据模块存储每个配置项的临时map
                String block = null;
                boolean isBolck = false;
                StringBuffer values = new StringBuffer();

                while ((line = br.readLine()) != null) {
                    if (line.length() == 0 || line.trim().equals("") || line
                            .trim().startsWith("#")) {
                        continue;
                    } else {
                        // Lines are trimmed before the header test, so indented headers still
                        // count.
                        line = line.trim();
                    }

                    // Lines before the first header are dropped because no block is open yet.
                    if (isBolck) {
                        if (!line.matches("\\[.*\\]")) {
                            values.append(line).append("\n");
                        } else {
                            // A new header first stores the block it closes, then the check below
                            // opens the next block; e.g. "[A]", "x=1", "[B]" stores A as {x=1}
                            // when "[B]" is read.
                            mapT.put(block, parseEntries(values.toString()));
                            isBolck = false;
                        }
                    }
                    if (line.matches("\\[.*\\]")) {
                        block = line.substring(1, line.length() - 1).trim();
                        values.setLength(0);
                        isBolck = true;
                    }
                }

                // Stores the last open block; a file with no header puts an empty map under a null
                // key.
                mapT.put(block, parseEntries(values.toString()));
                isr.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mapT;
    }

    /**
     * Splits block text into entries: text before '=' becomes the key, and a newline or tab stores
     * the text gathered since then as its value. For example "name=Tom\n" gives {name=Tom}, and
     * "a=1\tb=2\n" gives two entries.
     */
    private static Map<String, Object> parseEntries(String partValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        //当前指向属性或值的key
        String key = null;
        StringBuilder strBuilder = new StringBuilder();
        for (char value : partValues.toCharArray()) {
            switch (value) {
                case '=':
                    // Each '=' restarts the key, so on "k=a=b" the stored pair is a=b.
                    key = strBuilder.toString();
                    strBuilder.setLength(0);
                    break;

                case '\n':
                    // A line without '=' is stored under a null key; spaces around '=' are kept.
                    map.put(key, strBuilder.toString());
                    strBuilder.setLength(0);
                    key = null;
                    break;
                case '\t':
                    map.put(key, strBuilder.toString());
                    strBuilder.setLength(0);
                    key = null;
                    break;
                default:
                    strBuilder.append(value);
                    break;
            }
        }
        return map;
    }

    /**
     * Fills the given bean in place and returns it; null or empty text leaves it untouched. Only
     * setters declared on the bean's own class are used, e.g. setMaxCount reads JSON key
     * "maxCount". A key missing from the JSON throws inside the inner try, so just that field is
     * skipped.
     */
    public static Object toJavaBean(Object object, String properties) {
        if (properties == null || properties.length() == 0) {
            return object;
        }
        JSONObject json = null;
        Class<? extends Object> type = object.getClass();
        try {
            json = new JSONObject(properties);
            Method[] methods = type.getDeclaredMethods();
            for (Method me : methods) {
                if (me.getName().startsWith("set")) {
                    // startsWith already holds, so indexOf returns 0 and this strips the "set"
                    // prefix.
                    String fieldName = me.getName().substring(me.getName().indexOf("set") + 3);
                    fieldName = fieldName.toLowerCase().charAt(0) + fieldName.substring(1);

                    try {
                        me.invoke(object, getJsonObj(json.get(fieldName)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    public static Object getJsonObj(Object obj) {
        if (obj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) obj;
            List<Object> srlist = new ArrayList<Object>();
            for (int i = 0; i < jsonArray.length(); i++) {
                srlist.add(jsonArray.opt(i));
            }
            // The array type follows the first element alone: strings give a String[], anything
            // else an Integer[]; an empty array becomes an empty Integer[].
            if (jsonArray.opt(0) instanceof String) {
                obj = srlist.toArray(new String[srlist.size()]);
            } else {
                obj = srlist.toArray(new Integer[srlist.size()]);
            }

        } else if (obj instanceof String) {
            // Strings are trimmed; other JSON values pass through unchanged.
            obj = obj.toString().trim();
        }
        return obj;
    }
}
