package suave.myfirstabc;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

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
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            played.add(Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field.getInt(fd))) + "@" + offset);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        addMediaInfo(DataSource.toDataSource(fd, offset, length), new MediaInfo(1000, 0));
        super.setDataSource(fd, offset, length);
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
