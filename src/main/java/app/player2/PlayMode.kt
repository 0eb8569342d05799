package app.player2

/**
 * Play modes of the queue. The mode is stored by ordinal under music_player_state:play_mode, so
 * the order of the entries must not change.
 * SEQUENTIAL stops after the last song; LOOP repeats the current song when it ends (next and
 * previous still move through the queue); ALL_LOOP_ONCE runs through the queue and wraps to the
 * start; SHUFFLE plays each other song once, in random order, before the pool is refilled.
 */
enum class PlayMode {
    SEQUENTIAL,
    LOOP,
    ALL_LOOP_ONCE,
    SHUFFLE;

    companion object {
        /** The player2 helpers name the single-song repeat REPEAT_ONE or SINGLE_LOOP. */
        @JvmField
        val REPEAT_ONE = LOOP

        @JvmField
        val SINGLE_LOOP = LOOP

        /** and the whole-queue repeat REPEAT_ALL. */
        @JvmField
        val REPEAT_ALL = ALL_LOOP_ONCE
    }
}
