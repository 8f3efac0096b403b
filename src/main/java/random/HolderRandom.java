package random;

import threads.ThreadLocalHolder;

import java.util.Random;

/**
 * Platform random backed by a thread-local holder.
 */
public final class HolderRandom extends PlatformRandom {
    public final ThreadLocalHolder holder = new ThreadLocalHolder(2);
    @Override
    public final Random random() {
        // Throws ClassCastException if the holder yields anything other than a Random.
        return (Random) holder.get();
    }

}
