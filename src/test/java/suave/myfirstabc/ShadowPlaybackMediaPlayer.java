/*
 * A Robolectric shadow for MediaPlayer that lets tests check which clip is playing. Each
 * file-descriptor setDataSource call appends a "file@offset" key to the static played list, shared
 * by every player in order of call. It then gives that source media info before handing over to
 * ShadowMediaPlayer. A test builds the same key for an asset with clip() and compares it with
 * lastPlayed(). Playback params are kept per player.
 */
package suave.myfirstabc;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's media engine: Robolectric's MediaPlayer, given a one-second length for every clip,
 * PlaybackParams that it keeps, and a record of the clips opened, in order.
 */
@Implements(MediaPlayer.class)
public class ShadowPlaybackMediaPlayer extends ShadowMediaPlayer {

    static final List<String> played = new ArrayList<>();
    private PlaybackParams params = new PlaybackParams();

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        // Recorded before super runs, so the clip is listed even if super throws.
        played.add(describe(fd, offset));
        // MediaInfo(1000, 0) gives this source a 1000 ms duration and no preparation delay,
        // registered before super sets the source.
        addMediaInfo(DataSource.toDataSource(fd, offset, length), new MediaInfo(1000, 0));
        super.setDataSource(fd, offset, length);
    }

    /** How the clip of the given asset shows in played: its file and where it starts. */
    static String clip(String asset) throws IOException {
        // The key must be built while afd is open, because the /proc link exists only for an open
        // descriptor; try-with-resources closes it afterwards.
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            return describe(afd.getFileDescriptor(), afd.getStartOffset());
        }
    }

    static String lastPlayed() {
        // Throws IndexOutOfBoundsException when nothing has been played yet.
        return played.get(played.size() - 1);
    }

    private static String describe(FileDescriptor fd, long offset) throws IOException {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            // Resolving /proc/self/fd/N to its target makes two descriptors of one file compare
            // equal. Descriptor 42 pointing at /a/app.apk with offset 1234 gives
            // "/a/app.apk@1234".
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field.getInt(fd))) + "@" + offset;
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures so callers only handle IOException.
            throw new IOException(e);
        }
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        // The given object is kept as is, and getPlaybackParams returns that same object.
        this.params = params;
    }
}
