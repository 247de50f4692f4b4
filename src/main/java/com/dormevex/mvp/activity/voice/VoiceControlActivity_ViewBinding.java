/*
 * Connects VoiceControlActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view by id, casts it into the activity's field, and puts
 * debounced click listeners on the help and close views, both calling voiceCloseClicked. It keeps
 * those two views so unbind can detach their listeners later. unbind nulls every field and can run
 * only once: a second call finds target already cleared and throws IllegalStateException.
 */
package com.dormevex.mvp.activity.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevex.R;

public class VoiceControlActivity_ViewBinding implements Unbinder {
  private VoiceControlActivity target;

  private View voiceHelpButton;

  private View voiceCloseButton;

  @UiThread
  public VoiceControlActivity_ViewBinding(VoiceControlActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceControlActivity_ViewBinding(final VoiceControlActivity target, View source) {
    this.target = target;

    View view;
    target.voiceControl = Utils.findRequiredViewAsType(source, R.id.voice_control, "field 'voiceControl'", ImageView.class);
    // A missing view with this id makes binding fail at once, with the field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.voice_help, "field 'voiceHelp' and method 'voiceCloseClicked'");
    target.voiceHelp = Utils.castView(view, R.id.voice_help, "field 'voiceHelp'", ImageView.class);
    voiceHelpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.voiceCloseClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_close, "field 'voiceClose' and method 'voiceCloseClicked'");
    target.voiceClose = Utils.castView(view, R.id.voice_close, "field 'voiceClose'", ImageView.class);
    voiceCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.voiceCloseClicked(clicked);
      }
    });
    target.messagesView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messagesView'", RecyclerView.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.help_view, "field 'helpView'", RecyclerView.class);
    target.voiceAnim = Utils.findRequiredViewAsType(source, R.id.voice_anim, "field 'voiceAnim'", ImageView.class);
    target.voiceTitle = Utils.findRequiredViewAsType(source, R.id.voice_title, "field 'voiceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of touching views a
    // second time.
    this.target = null;

    target.voiceControl = null;
    target.voiceHelp = null;
    target.voiceClose = null;
    target.messagesView = null;
    target.helpView = null;
    target.voiceAnim = null;
    target.voiceTitle = null;

    voiceHelpButton.setOnClickListener(null);
    voiceHelpButton = null;
    voiceCloseButton.setOnClickListener(null);
    voiceCloseButton = null;
  }
}
