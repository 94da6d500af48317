/*
 * Blurs bitmaps with the RenderScript blur intrinsic. init must succeed before blur: it creates
 * the RenderScript context and a blur script for four-byte U8_4 pixels once, sets the radius, and
 * sizes a pair of allocations from the buffer bitmap. blur copies a bitmap into the input
 * allocation, runs the script into the output allocation and copies the result out. release frees
 * everything and nulls the fields, so the next init starts over.
 */
package net.galbenex.blurview.algorithm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * Caches the debuggable flag for the whole process; it is filled from the first non-null
     * context passed to isAppDebuggable.
     */
    static Boolean debuggable;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private RenderScript renderScript;

    static boolean isAppDebuggable(Context context) {
        if (debuggable == null && context != null) {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable.equals(Boolean.TRUE);
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        this.inputAllocation.copyFrom(input);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(output);
    }

    @Override
    public boolean init(Context context, Bitmap buffer, float radius) {
        // The RenderScript context and the script are built once and reused. Later init calls only
        // reset the radius and rebuild the allocations, freeing the earlier ones.
        if (this.renderScript == null) {
            try {
                this.renderScript = RenderScript.create(context);
                this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
            } catch (RSRuntimeException e) {
                // A debuggable app sees the RenderScript failure; any other build frees whatever
                // was made and reports false instead.
                if (isAppDebuggable(context)) {
                    throw e;
                }
                release();
                return false;
            }
        }
        // The intrinsic accepts radii above 0 and up to 25.
        this.blurScript.setRadius(radius);
        // The allocations of an earlier init are freed before they are replaced.
        if (this.inputAllocation != null) {
            this.inputAllocation.destroy();
        }
        if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
        }
        this.inputAllocation = Allocation.createFromBitmap(this.renderScript, buffer, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output allocation takes the input's type, so both share the buffer's size and
        // element format.
        this.outputAllocation = Allocation.createTyped(this.renderScript, this.inputAllocation.getType());
        return true;
    }

    @Override
    public void release() {
        if (this.inputAllocation != null) {
            this.inputAllocation.destroy();
            this.inputAllocation = null;
        }
        if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
            this.outputAllocation = null;
        }
        if (this.blurScript != null) {
            this.blurScript.destroy();
            this.blurScript = null;
        }
        // The context is destroyed last, after the allocations and the script made from it.
        if (this.renderScript != null) {
            this.renderScript.destroy();
            this.renderScript = null;
        }
    }
}
