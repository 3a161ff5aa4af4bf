/*
 * Runnable that switches on type: 0 initializes a GdtSdkAdapter with a MediationInitConfig, and
 * any other type renders an express ad into a container. The container is cleared first. If its
 * context is an Activity and it has no parent, it is attached transparently under the activity's
 * content view for the render, then removed and made opaque again.
 */
package gdt.adapter.async;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public final class GdtViewTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object payload;

    public GdtViewTask(int taskType, Object taskOwner, Object taskPayload) {
        type = taskType;
        owner = taskOwner;
        payload = taskPayload;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: // 初始化
                ((GdtSdkAdapter) owner).initialize((MediationInitConfig) payload);
                break;

            default: // 广告渲染
                ExpressAdWrapper adWrapper = (ExpressAdWrapper) owner;
                if (adWrapper.expressAd != null) {
                    ViewGroup viewWrapper = (ViewGroup) payload;
                    if (viewWrapper != null) {
                        // Old children are removed so repeated renders into one container do not
                        // pile up views.
                        viewWrapper.removeAllViews();

                        Activity activity = null;
                        ViewGroup target = null;

                        Context context = viewWrapper.getContext();
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            target = activity.findViewById(android.R.id.content);
                        }

                        // A container already in a hierarchy, or one whose context is not an
                        // Activity, is rendered in place.
                        if (activity == null || viewWrapper.getParent() != null) {
                            adWrapper.renderTo(viewWrapper);
                        } else {
                            // 临时以透明方式挂到内容视图上再渲染
                            if (target != null) {
                                viewWrapper.setAlpha(0);
                                target.addView(viewWrapper);
                            }

                            // Rendering runs whether or not the content view was found; without it
                            // the container is rendered while unattached.
                            adWrapper.renderTo(viewWrapper);

                            if (target != null) {
                                target.removeView(viewWrapper);
                                viewWrapper.setAlpha(1);
                            }
                        }
                    }
                }
        }
    }
}
