package pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import pool.PoolStates.PoolState;

/**
 * Creates pools that build new instances on demand and mark {@link Poolable} instances as
 * released when they are returned and as in use when they are acquired.
 */
public final class PoolFactory {

  /**
   * Shared no-op resetter. create() casts it to any element type, which holds because reset never
   * touches its argument.
   */
  public static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  @SuppressWarnings("unchecked")
  public static <T> FactoryPool<T> create(int size, Creator<T> creator) {
    SynchronizedPool<T> pool = new SynchronizedPool<>(size);
    return new FactoryPool<>(pool, creator, (Resetter<T>) EMPTY_RESETTER);
  }

  public static final class FactoryPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Creator<T> creator;
    public final Resetter<T> resetter;

    public FactoryPool(SynchronizedPool<T> pool, Creator<T> creator, Resetter<T> resetter) {
      this.pool = pool;
      this.creator = creator;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the inner pool means nothing is stored, so a fresh instance is built instead.
      Object result = pool.acquire();
      if (result == null) {
        result = creator.create();
        // Guarding the log avoids building the message string when verbose logging is off.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      //noinspection unchecked
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().released = false;
      }
      return (T) result;
    }

    @Override
    public boolean release(T instance) {
      // The instance is flagged released and reset before it is offered to the inner pool, whether
      // or not that pool keeps it.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getPoolState().released = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /** A resetter that can be used to explicitly reset an instance when it is put back into a pool. */
  public interface Resetter<T> {
    void reset(T object);
  }

  /** A creator that can be used to allocate a new instance when the pool is empty. */
  public interface Creator<T> {
    T create();
  }

  /** An interface for objects that expose their {@link PoolState}. */
  public interface Poolable {
    /** Return the internal {@link PoolState} for this object. */
    PoolState getPoolState();
  }
}
