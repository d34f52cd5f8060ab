/*
 * Audio focus callback that ignores every focus change; it only reads a static field and discards
 * it.
 */
package app.autostart2;

import android.media.AudioManager;

import com.jalsavio.automusicstart.Service.MusicStartEndService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        int i2 = MusicStartEndService.ZERO;
    }
}
