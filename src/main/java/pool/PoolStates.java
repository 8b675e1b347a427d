package pool;

/** Per-object pool bookkeeping for {@link PoolFactory.Poolable} instances. */
public final class PoolStates {

  /** Set true while the object sits in a pool, false once it is acquired. */
  public static final class PoolState {
    public volatile boolean released;
  }
}
