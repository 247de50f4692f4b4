// Stand-in for MVPArms (com.jess.arms), not served by any registry: the members this app calls.
// Glide's compiler generates GlideArms, GlideRequests and GlideRequest from this module.
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule(glideName = "GlideArms")
public class GlideConfiguration extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
