/*
 * Blurs a bitmap with a triangle-weighted window in two passes, first along each row and then
 * along each column. Running sums keep the work per output pixel constant whatever the radius. The
 * row pass reads packed ARGB pixels into three per-channel arrays. The column pass reads those
 * arrays and writes the final colours back into the pixel array, keeping each pixel's alpha. Both
 * passes share the circular window buffer, the cached edge-clamped index array and the division
 * lookup table.
 */
package com.midenix.dongxin.view.widget;

import android.graphics.Bitmap;

public class FastBlur {


    /**
     *   @param sentBitmap 传入模糊的原始bitmap
     *   @param radius  模糊的半径
     *   @param canReuseInBitmap 原始bitmap用完以后，都不要了 ,和原始的完全复用，不生成新的，直接模糊原图，
     *                              直接将原图模糊化，，而不是，生成新的
     *  @return 返回模糊玩的bittmap
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // With canReuseInBitmap the caller's bitmap itself is overwritten and returned; otherwise
        // a mutable copy is blurred and the source is left as it was.
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        // A radius below 1 returns null instead of a bitmap, so callers must handle null.
        if (radius < 1) {
            return (null);
        }

        int pixelsWidth = bitmap.getWidth();
        int pixelsHeight = bitmap.getHeight();
        //存取所有像素点的颜色值
        int[] pixels = new int[pixelsWidth * pixelsHeight];
        bitmap.getPixels(pixels, 0, pixelsWidth, 0, 0, pixelsWidth, pixelsHeight);

        int widthMinus1 = pixelsWidth - 1;
        int heightMinus1 = pixelsHeight - 1;

        int allPixelsNumber = pixelsWidth * pixelsHeight;
        // Window width in pixels: radius 2 gives 5, two on each side of the centre.
        int diameter = radius + radius + 1;

        //存放水平模糊后各通道的值
        int[] redResultPixels = new int[allPixelsNumber];
        int[] greenResultPixels = new int[allPixelsNumber];
        int[] blueResultPixels = new int[allPixelsNumber];

        // Caches the clamped index of the pixel entering the window, per column in the row pass
        // and per row in the column pass. It is filled on the first row or column and reused by
        // the rest, so its size is the larger dimension.
        int[] tempResultPixels = new int[Math.max(pixelsWidth, pixelsHeight)];


        // divisor works out to radius+1 and divisorMulti to (radius+1)², the sum of the weights
        // radius+1-|i| over the window. For example, radius 1 gives weights 1, 2, 1, which sum to
        // 4.
        int dividend = diameter + 1;
        int divisor = dividend >> 1;
        int divisorMulti = divisor * divisor;

        // Lookup table that divides a weighted channel sum by the weight total. The largest
        // possible sum, 255 × divisorMulti, stays below its length of 256 × divisorMulti. With
        // radius 1, neighbours 10, 20, 30 weighted 1, 2, 1 sum to 80, which maps to 20.
        int[] dataBuffer = new int[divisorMulti * 256];

        for (int i = 0; i < (divisorMulti * 256); i++) {
            dataBuffer[i] = (i / divisorMulti);
        }

        // Circular buffer of the red, green and blue values of the diameter pixels in the window,
        // indexed by bufferPointer modulo diameter.
        int[][] bufferArray = new int[diameter][3];

        int bufferPointer;
        int xPosition, yPosition;
        int yPixelPosition;
        int xRightPixelPosition;
        int yRightPosition;
        int yStartPosition;

        // Outsum totals the window half on the left or above, centre included; Insum totals the
        // half on the right or below; Sum is the weighted total. Each step subtracts Outsum from
        // Sum, lowering every weight on that side by one. It then adds Insum after taking in the
        // new pixel, raising the other side's weights by one.
        int tempRedOutsum, tempGreenOutsum, tempBlueOutsum;
        int tempRedInsum, tempGreenInsum, tempBlueInsum;
        int tempRedSum, tempGreenSum, tempBlueSum;

        int radiusPlusOne = radius + 1;

        int tempBufferPointer;

        int startPixelXPosition;
        int groupPixelPosition;

        int pixel;


        startPixelXPosition = 0;
        groupPixelPosition = 0;
        for (yPosition = 0; yPosition < pixelsHeight; yPosition++) {
            tempRedOutsum = 0;
            tempGreenOutsum = 0;
            tempBlueOutsum = 0;

            tempRedInsum = 0;
            tempGreenInsum = 0;
            tempBlueInsum = 0;

            tempRedSum = 0;
            tempGreenSum = 0;
            tempBlueSum = 0;

            // Primes the window for x = 0. Offsets -radius..radius are clamped to 0..width-1, so
            // the left edge pixel counts radius+1 times. groupPixelPosition is still the row start
            // here, because it advances once per pixel written below.
            bufferPointer = -radius;

            for (int i = bufferPointer; i <= radius; i++) {
                pixel = pixels[groupPixelPosition + Math.min(widthMinus1, Math.max(i, 0))];

                tempBufferPointer = i + radius;
                bufferArray[tempBufferPointer][0] = ((pixel & 0xff0000) >> 16);
                bufferArray[tempBufferPointer][1] = ((pixel & 0x00ff00) >> 8);
                bufferArray[tempBufferPointer][2] = (pixel & 0x0000ff);

                int radiusMinusOne = radiusPlusOne - Math.abs(i);
                tempRedSum += bufferArray[tempBufferPointer][0] * radiusMinusOne;
                tempGreenSum += bufferArray[tempBufferPointer][1] * radiusMinusOne;
                tempBlueSum += bufferArray[tempBufferPointer][2] * radiusMinusOne;

                if (i > 0) {
                    tempRedInsum += bufferArray[tempBufferPointer][0];
                    tempGreenInsum += bufferArray[tempBufferPointer][1];
                    tempBlueInsum += bufferArray[tempBufferPointer][2];
                } else {
                    tempRedOutsum += bufferArray[tempBufferPointer][0];
                    tempGreenOutsum += bufferArray[tempBufferPointer][1];
                    tempBlueOutsum += bufferArray[tempBufferPointer][2];
                }
            }
            bufferPointer = radius;

            for (xPosition = 0; xPosition < pixelsWidth; xPosition += 1) {

                redResultPixels[groupPixelPosition] = dataBuffer[tempRedSum];
                greenResultPixels[groupPixelPosition] = dataBuffer[tempGreenSum];
                blueResultPixels[groupPixelPosition] = dataBuffer[tempBlueSum];

                tempRedSum -= tempRedOutsum;
                tempGreenSum -= tempGreenOutsum;
                tempBlueSum -= tempBlueOutsum;

                // Slot of the pixel leaving on the left. At x = 0, with bufferPointer = radius,
                // this is slot 0, the pixel at offset -radius.
                tempBufferPointer = (bufferPointer - radius + diameter) % diameter;

                tempRedOutsum -= bufferArray[tempBufferPointer][0];
                tempGreenOutsum -= bufferArray[tempBufferPointer][1];
                tempBlueOutsum -= bufferArray[tempBufferPointer][2];

                if (yPosition == 0) {
                    // The entering pixel is at x + radius + 1, clamped to the last column. The
                    // same offsets serve every row, so they are computed on row 0 only.
                    tempResultPixels[xPosition] = Math.min(xPosition + radius + 1, widthMinus1);
                }

                pixel = pixels[startPixelXPosition + tempResultPixels[xPosition]];

                bufferArray[tempBufferPointer][0] = ((pixel & 0xff0000) >> 16);
                bufferArray[tempBufferPointer][1] = ((pixel & 0x00ff00) >> 8);
                bufferArray[tempBufferPointer][2] = (pixel & 0x0000ff);

                tempRedInsum += bufferArray[tempBufferPointer][0];
                tempGreenInsum += bufferArray[tempBufferPointer][1];
                tempBlueInsum += bufferArray[tempBufferPointer][2];

                tempRedSum += tempRedInsum;
                tempGreenSum += tempGreenInsum;
                tempBlueSum += tempBlueInsum;

                bufferPointer = (bufferPointer + 1) % diameter;
                // After advancing, this slot holds the new centre pixel, whose values move from
                // the right-hand sum to the left-hand one.
                int[] tempColoArray = bufferArray[(bufferPointer) % diameter];

                tempRedOutsum += tempColoArray[0];
                tempGreenOutsum += tempColoArray[1];
                tempBlueOutsum += tempColoArray[2];

                tempRedInsum -= tempColoArray[0];
                tempGreenInsum -= tempColoArray[1];
                tempBlueInsum -= tempColoArray[2];

                groupPixelPosition++;

            }
            startPixelXPosition += pixelsWidth;
        }


        yRightPosition = pixelsHeight - 1;
        for (xRightPixelPosition = 0; xRightPixelPosition < pixelsWidth; xRightPixelPosition++) {
            tempRedOutsum = 0;
            tempGreenOutsum = 0;
            tempBlueOutsum = 0;

            tempRedInsum = 0;
            tempGreenInsum = 0;
            tempBlueInsum = 0;

            tempRedSum = 0;
            tempGreenSum = 0;
            tempBlueSum = 0;

            // Column priming: the row offset starts at -radius rows and is clamped to 0 at the
            // top. It stops growing once i reaches height-1, so near the bottom the last row
            // repeats.
            int radiusMultiPixelsWidth = -radius * pixelsWidth;
            yPixelPosition = -radius;
            for (int i = yPixelPosition; i <= radius; i++) {
                yStartPosition = Math.max(0, radiusMultiPixelsWidth);
                yPixelPosition = xRightPixelPosition + yStartPosition;

                tempBufferPointer = i + radius;
                bufferArray[tempBufferPointer][0] = redResultPixels[yPixelPosition];
                bufferArray[tempBufferPointer][1] = greenResultPixels[yPixelPosition];
                bufferArray[tempBufferPointer][2] = blueResultPixels[yPixelPosition];

                int radiusMinusOne = radiusPlusOne - Math.abs(i);

                tempRedSum += redResultPixels[yPixelPosition] * radiusMinusOne;
                tempGreenSum += greenResultPixels[yPixelPosition] * radiusMinusOne;
                tempBlueSum += blueResultPixels[yPixelPosition] * radiusMinusOne;

                if (i > 0) {
                    tempRedInsum += bufferArray[tempBufferPointer][0];
                    tempGreenInsum += bufferArray[tempBufferPointer][1];
                    tempBlueInsum += bufferArray[tempBufferPointer][2];
                } else {
                    tempRedOutsum += bufferArray[tempBufferPointer][0];
                    tempGreenOutsum += bufferArray[tempBufferPointer][1];
                    tempBlueOutsum += bufferArray[tempBufferPointer][2];
                }
                if (i < yRightPosition) {
                    radiusMultiPixelsWidth += pixelsWidth;
                }
            }
            int pixelPositon = xRightPixelPosition;
            bufferPointer = radius;

            for (yPosition = 0; yPosition < pixelsHeight; yPosition++) {
                // Combines the original alpha with the three averaged channels; alpha is never
                // blurred.
                pixels[pixelPositon] = 0xFF000000 & pixels[pixelPositon]
                        | (dataBuffer[tempRedSum] << 16)
                        | (dataBuffer[tempGreenSum] << 8) | dataBuffer[tempBlueSum];

                tempRedSum -= tempRedOutsum;
                tempGreenSum -= tempGreenOutsum;
                tempBlueSum -= tempBlueOutsum;

                tempBufferPointer = (bufferPointer - radius + diameter) % diameter;

                tempRedOutsum -= bufferArray[tempBufferPointer][0];
                tempGreenOutsum -= bufferArray[tempBufferPointer][1];
                tempBlueOutsum -= bufferArray[tempBufferPointer][2];

                if (xRightPixelPosition == 0) {
                    // Row offset of the pixel entering from below, min(y + radius + 1, height-1) ×
                    // width. It is computed on column 0 and reused for every other column.
                    tempResultPixels[yPosition] = (Math.min(yPosition + radiusPlusOne, heightMinus1)) * pixelsWidth;
                }

                yPixelPosition = xRightPixelPosition + tempResultPixels[yPosition];

                bufferArray[tempBufferPointer][0] = redResultPixels[yPixelPosition];
                bufferArray[tempBufferPointer][1] = greenResultPixels[yPixelPosition];
                bufferArray[tempBufferPointer][2] = blueResultPixels[yPixelPosition];

                tempRedInsum += bufferArray[tempBufferPointer][0];
                tempGreenInsum += bufferArray[tempBufferPointer][1];
                tempBlueInsum += bufferArray[tempBufferPointer][2];

                tempRedSum += tempRedInsum;
                tempGreenSum += tempGreenInsum;
                tempBlueSum += tempBlueInsum;

                bufferPointer = (bufferPointer + 1) % diameter;
                int[] tempFinalArray = bufferArray[bufferPointer];

                tempRedOutsum += tempFinalArray[0];
                tempGreenOutsum += tempFinalArray[1];
                tempBlueOutsum += tempFinalArray[2];

                tempRedInsum -= tempFinalArray[0];
                tempGreenInsum -= tempFinalArray[1];
                tempBlueInsum -= tempFinalArray[2];

                pixelPositon += pixelsWidth;
            }
        }
        // Writes the blurred pixels back, which needs a mutable bitmap; when canReuseInBitmap is
        // true this is the caller's own bitmap.
        bitmap.setPixels(pixels, 0, pixelsWidth, 0, 0, pixelsWidth, pixelsHeight);
        return (bitmap);
    }
}
