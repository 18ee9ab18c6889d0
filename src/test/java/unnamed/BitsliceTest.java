/*
 * Checks that each bitsliced circuit treats the 64 bit positions of BitsliceState's fields as
 * separate lanes. One state gets random words, and 64 states each copy one lane's bits into every
 * position. After the circuits run, each lane bit of the wide state must match the result of that
 * lane's lone state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

public class BitsliceTest {
    private static final Field[] WORDS = BitsliceState.class.getDeclaredFields();

    /**
     * Each bit of a word is a lane of its own: running a circuit on 64 lanes at once gives in each
     * lane what running it on that lane's bits alone gives.
     */
    @Test
    public void circuitsRunEachLaneOnItsOwn() throws Exception {
        List<Function<BitsliceState, BlockTransform>> circuits = Arrays.asList(
                BitsliceTransform::new, BitslicedRound::new, BitslicedRound2::new, RoundFunction::new);
        Random random = new Random(42);
        for (Function<BitsliceState, BlockTransform> circuit : circuits) {
            BitsliceState all = new BitsliceState();
            for (Field word : WORDS) {
                word.setLong(all, random.nextLong());
            }
            BitsliceState[] lanes = new BitsliceState[64];
            for (int lane = 0; lane < 64; lane++) {
                lanes[lane] = new BitsliceState();
                for (Field word : WORDS) {
                    // Negating the bit spreads it over the word: 0 stays 0 and 1 becomes -1, all
                    // ones.
                    word.setLong(lanes[lane], -((word.getLong(all) >>> lane) & 1));
                }
            }
            long[] before = words(all);

            // The circuit is built on the state, so no block data is passed: null for the wide
            // run, empty arrays for the lanes.
            circuit.apply(all).processBlock(null, null);
            for (BitsliceState lane : lanes) {
                circuit.apply(lane).processBlock(new byte[0], new byte[0]);
            }

            // A circuit that changed nothing would pass the lane check trivially, so the words
            // must differ from before.
            assertNotEquals(Arrays.toString(before), Arrays.toString(words(all)));
            for (Field word : WORDS) {
                for (int lane = 0; lane < 64; lane++) {
                    assertEquals(word.getName() + " lane " + lane, (word.getLong(all) >>> lane) & 1, word.getLong(lanes[lane]) & 1);
                }
            }
        }
    }

    private static long[] words(BitsliceState state) throws IllegalAccessException {
        long[] words = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            words[i] = WORDS[i].getLong(state);
        }
        return words;
    }
}
