/*
 * Defers a fragment's loadChannel so that setUserVisibleHint can post it through a Handler with a
 * delay.
 */
package unnamed;

class CanalLoadRunnable implements Runnable {
    final CanalFragment canal;

    CanalLoadRunnable(CanalFragment canal) {
        this.canal = canal;
    }

    @Override
    public void run() {
        canal.loadChannel();
    }
}
