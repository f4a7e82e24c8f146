/*
 * Lets a subclass wrap a BlockingQueue by supplying it from delegate(). Each blocking, timed and
 * draining call is passed straight through, and the Queue and Collection methods come from
 * ForwardingQueue. Results, blocking and interruption are those of the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingQueue;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * This class provides default implementations of {@link BlockingQueue} methods. Override {@link
 * #delegate} to change the behavior of those methods.
 *
 * @param <E> the type of the elements in the queue
 */
@Beta
@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class ForwardingBlockingQueue<E> extends ForwardingQueue<E>
    implements BlockingQueue<E> {

  /**
   * Called afresh on each forwarded call, so returning a different queue redirects later calls.
   */
  @Override
  public abstract BlockingQueue<E> delegate();

  @CanIgnoreReturnValue
  @Override
  public int drainTo(Collection<? super E> c, int maxElements) {
    return delegate().drainTo(c, maxElements);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException {
    return delegate().offer(e, timeout, unit);
  }

  /**
   * The delegate returns null if the timeout passes with the queue still empty, hence the nullable
   * return.
   */
  @CanIgnoreReturnValue
  @Override
  @ParametricNullable
  public E poll(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate().poll(timeout, unit);
  }

  @Override
  public void put(E e) throws InterruptedException {
    delegate().put(e);
  }

  @Override
  public int remainingCapacity() {
    return delegate().remainingCapacity();
  }

  /**
   * Blocks until the delegate has an element.
   */
  @CanIgnoreReturnValue
  @Override
  public E take() throws InterruptedException {
    return delegate().take();
  }

  @CanIgnoreReturnValue
  @Override
  public int drainTo(Collection<? super E> c) {
    return delegate().drainTo(c);
  }

}
