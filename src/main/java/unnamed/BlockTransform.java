package unnamed;

/**
 * One bitsliced circuit run over the state its implementer holds.
 */
interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
