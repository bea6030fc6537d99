/*
 * Turns emoticon text tokens inside a string into inline image spans. The constructor loads the
 * tokens from the R.array.emoticon_name string array, pairs each one by position with a drawable
 * ID in mIconIds, and compiles a single regex that matches any token. Each addSmiley* method runs
 * that regex over the text and attaches an ImageSpan to every match. The overloads differ in how
 * the bitmap is decoded and sized, and in whether they wrap the text in a new builder or add spans
 * to the caller's builder. getInstance creates one shared instance lazily and keeps the Context
 * from its first call.
 */
package com.midenix.dongxin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {

    private static SmileyParser instance;

    /**
     * Builds the instance on the first call only, so the Context given to later calls is ignored
     * and the first one is kept.
     */
    public static SmileyParser getInstance(Context context) {
        if (instance == null) {
            instance = new SmileyParser(context);
        }
        return instance;
    }

    private final Context context;
    /**
     * The emoticon tokens in resource order; the token at index i is shown with the drawable at
     * mIconIds[i].
     */
    private final String[] smileyTexts;
    /**
     * One alternation pattern covering every token, built from smileyTexts.
     */
    private final Pattern smileyPattern;
    /**
     * Resolves a regex match back to its drawable ID; the keys are exactly the tokens the pattern
     * was built from.
     */
    private final HashMap<String, Integer> iconIdMap;

    /**
     * Must stay in the same order and have the same length as the emoticon_name array, or the
     * constructor throws.
     */
    public static final int[] mIconIds = {
            R.drawable.imo_01, R.drawable.imo_02, R.drawable.imo_03,
            R.drawable.imo_04, R.drawable.imo_05, R.drawable.imo_06,
            R.drawable.imo_07, R.drawable.imo_08, R.drawable.imo_09,
            R.drawable.imo_10, R.drawable.imo_11, R.drawable.imo_12,
            R.drawable.imo_13, R.drawable.imo_14
    };

    /**
     * Default icon edge in dp for the overloads that take no size; converted to pixels with
     * UIUtils.dip2px at each call.
     */
    private final int iconSizeDp = 18;

    /**
     * Order matters: smileyTexts must be loaded before buildIconMap and buildSmileyPattern, since
     * both read it.
     */
    private SmileyParser(Context context) {
        this.context = context;
        smileyTexts = this.context.getResources().getStringArray(R.array.emoticon_name);
        iconIdMap = buildIconMap();
        smileyPattern = buildSmileyPattern();
    }

    /**
     * Pairs tokens with IDs by index; if a token appears twice, HashMap.put keeps the ID of the
     * later entry.
     */
    private HashMap<String, Integer> buildIconMap() {
        // Fails fast so a mismatch can't silently shift every icon onto the wrong token.
        if (mIconIds.length != smileyTexts.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }

        HashMap<String, Integer> icons = new HashMap<>(smileyTexts.length);
        for (int i = 0; i < smileyTexts.length; i++)
            icons.put(smileyTexts[i], mIconIds[i]);
        return icons;
    }

    /**
     * Produces "(t1|t2|...)"; with tokens ":)" and ":(" the result is "(\Q:)\E|\Q:(\E)". At any
     * position the earlier token in the array wins when one token is a prefix of another.
     */
    private Pattern buildSmileyPattern() {
        // set up the pattern string
        StringBuilder patternString = new StringBuilder(smileyTexts.length * 3);

        // so whole pattern can be surrounded by parentheses
        patternString.append('(');

        for (String s : smileyTexts) {
            // Quoting makes regex metacharacters in a token such as ')' or '*' match literally.
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // replace last | with )
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * Copies the text into a new builder, so the input is not modified; every match decodes its
     * own bitmap, scaled to 18dp square.
     */
    public CharSequence addSmileySpans(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = smileyPattern.matcher(text);
        int widthAndHeightPx = UIUtils.dip2px(iconSizeDp);

        int resourceId;

        // replace ascii with smiley
        while (matcher.find()) {
            // Cannot miss, because every match is one of the map's keys; a miss would fail when
            // the null Integer is unboxed.
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = lessenBitmap(context, resourceId, widthAndHeightPx, widthAndHeightPx);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the token from joining
            // the image span.
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Same as addSmileySpans(CharSequence) but the square size comes from the caller in dp.
     */
    public CharSequence addSmileySpansBySize(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;
        int widthAndHeight = UIUtils.dip2px(size);

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = lessenBitmap(context, resourceId, widthAndHeight, widthAndHeight);
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * width and height go to BitmapUtil.decodeFile unchanged, with no dp conversion, unlike the
     * dp-based overloads.
     */
    public CharSequence addSmileySpans(CharSequence text, int width, int height) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = BitmapUtil.decodeFile(resourceId, width, height);
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Skips lessenBitmap: flag true passes the decoded bitmap to BitmapUtil.scaleBitmap with 0.5f;
     * false uses the bitmap at its decoded size.
     */
    public CharSequence addSmileySpansWithoutScal(CharSequence text, boolean flag) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            if (flag) {
                builder.setSpan(new ImageSpan(context, BitmapUtil.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId), 0.5f)),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ImageSpan(context, BitmapFactory.decodeResource(context.getResources(), resourceId)),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Spans go onto the caller's builder using offsets found in text, so text must match the
     * builder's content at those positions; the same builder is returned.
     */
    public CharSequence addSmileySpans(SpannableStringBuilder builder, CharSequence text) {
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;
        int widthAndHeightPx = UIUtils.dip2px(iconSizeDp);

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = lessenBitmap(context, resourceId, widthAndHeightPx, widthAndHeightPx);
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Caller's-builder form of the width/height overload; spans use match offsets in text.
     */
    public CharSequence addSmileySpans(SpannableStringBuilder builder, CharSequence text, int width, int height) {
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = BitmapUtil.decodeFile(resourceId, width, height);
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Caller's-builder form that uses each drawable at its decoded size.
     */
    public CharSequence addSmileySpansWithoutScal(SpannableStringBuilder builder, CharSequence text) {
        Matcher matcher = smileyPattern.matcher(text);

        int resourceId;

        // replace ascii with smiley
        while (matcher.find()) {
            resourceId = iconIdMap.get(matcher.group());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            builder.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Returns the internal array itself; changing its entries does not rebuild the pattern or the
     * map.
     */
    public String[] getmSmileyTexts() {
        return smileyTexts;
    }

    /**
     * Decodes the raw resource as RGB_565 (2 bytes per pixel, no alpha) and scales it to targetW
     * by targetH. With a 72x72 source and a 54x54 target, both factors are 0.75.
     */
    public Bitmap lessenBitmap(Context c, int id, int targetW, int targetH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = c.getResources().openRawResource(id);
        // Decodes from a raw-resource stream, which BitmapFactory.decodeStream reads without
        // applying density scaling.
        Bitmap bitmapOrg = BitmapFactory.decodeStream(is, null, options);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        // scaleHeight only feeds the log line; the vertical factor actually applied is computed
        // from targetH in the postScale call.
        float scaleWidht = ((float) targetW) / width;
        float scaleHeight = scaleWidht;

        // 缩放图片动作
        Matrix matrix = new Matrix();

        LogUtil.e("", "---------w>" + width + ",,,,h------>" + height);
        LogUtil.e("", "---------scaleWidth>" + scaleWidht + ",,,,scaleHeight------>" + scaleHeight);
        matrix.postScale(scaleWidht, ((float) targetH) / height);

        // filter=true smooths the resize. createBitmap can return the source itself when no
        // transform is needed, which is why the identity check comes before recycle.
        Bitmap b = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
        // When a separate scaled copy is made, it is returned and the decoded original is recycled
        // so its pixel memory can be freed sooner.
        if (b != bitmapOrg && !bitmapOrg.isRecycled()) {
            bitmapOrg.recycle();
        }
        return b;
    }

}
