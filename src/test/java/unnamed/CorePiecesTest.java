/*
 * Plain JVM tests, without Robolectric, for non-Android helpers in the unnamed package. They cover
 * small array, list and iterator utilities, a coroutine cancellation exception's equality,
 * ArrayMap's collection views, forwarding wrappers, downsample strategies, selection-state
 * equality and Task-completing callbacks. Each test builds the class directly and asserts on
 * returned values or on what it did to a collection or Task it was given.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.tasks.TaskCompletionSource;
import io.grpc.ServerCall;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CorePiecesTest {
  @Test
  public void kotlinPiecesGiveTheirResults() {
    Object[] empty = ArrayUtils.emptyArray();
    assertEquals(0, empty.length);
    assertEquals(Arrays.asList("x"), SingletonLists.singletonList("x"));

    BooleanArrayIterator it = new BooleanArrayIterator(new boolean[] {true, false});
    assertTrue(it.nextBoolean());
    assertFalse(it.nextBoolean());
    try {
      // After both elements a third call must throw NoSuchElementException, and hasNext stays
      // false.
      it.nextBoolean();
      fail();
    } catch (NoSuchElementException expected) {
      assertFalse(it.hasNext());
    }

    List<String> backing = new ArrayList<>(Arrays.asList("a", "b", "c"));
    // Only five primitives are implemented, all forwarding to an ArrayList. removeIf and add(e)
    // come from the base class and must go through them, which is why backing changes.
    BaseRemovableList<String> list = new BaseRemovableList<String>() {
      @Override public void add(int i, String e) { backing.add(i, e); }
      @Override public String removeAt(int i) { return backing.remove(i); }
      @Override public String set(int i, String e) { return backing.set(i, e); }
      @Override public String get(int i) { return backing.get(i); }
      @Override public int computeSize() { return backing.size(); }
    };
    list.removeIf("b"::equals);
    list.add("d");
    assertEquals(Arrays.asList("a", "c", "d"), backing);
    assertEquals(3, list.size());
  }

  @Test
  public void jobCancellationComparesByParts() {
    Job job = JobKt.Job(null);
    JobCancellationException a = new JobCancellationException("gone", null, job);
    // Equality and hashCode follow message, cause and job, so a different Job makes the exceptions
    // unequal.
    assertEquals(a, new JobCancellationException("gone", null, job));
    assertEquals(a.hashCode(), new JobCancellationException("gone", null, job).hashCode());
    assertNotEquals(a, new JobCancellationException("gone", null, JobKt.Job(null)));
    assertNull(a.createCopy());
    // The exception is built with an empty stack trace, and createCopy gives null.
    assertEquals(0, a.getStackTrace().length);
  }

  @Test
  public void arrayMapViewsReadAndWriteTheMap() {
    ArrayMap<String, Integer> map = new ArrayMap<>();
    map.put("a", 1);
    map.put("b", 2);
    map.put("c", 2);
    assertTrue(map.values().contains(2));
    // Removing value 2 through values() drops just one of the two entries holding 2, leaving size
    // 2.
    assertTrue(map.values().remove(2));
    assertEquals(2, map.size());
    Iterator<String> keys = map.keySet().iterator();
    // Removing the first key through keySet's iterator leaves one entry, whose value is then set
    // to 9 through entrySet.
    keys.next();
    keys.remove();
    assertEquals(1, map.size());
    map.entrySet().iterator().next().setValue(9);
    assertEquals(Arrays.asList(9), new ArrayList<>(map.values()));
  }

  @Test
  public void forwardersPassEveryCallToTheirDelegate() throws Exception {
    BlockingQueue<String> inner = new ArrayBlockingQueue<>(2);
    ForwardingBlockingQueue<String> queue = new ForwardingBlockingQueue<String>() {
      @Override public BlockingQueue<String> delegate() { return inner; }
    };
    queue.put("x");
    // The timed offer succeeds because the queue holds 2 and only "x" is in it; afterwards no
    // capacity is left.
    assertTrue(queue.offer("y", 1, java.util.concurrent.TimeUnit.MILLISECONDS));
    assertEquals(0, queue.remainingCapacity());
    List<String> drained = new ArrayList<>();
    // drainTo returns the count moved, 2, in FIFO order.
    assertEquals(2, queue.drainTo(drained));
    assertEquals(Arrays.asList("x", "y"), drained);

    List<String> heard = new ArrayList<>();
    ServerCall.Listener<String> target = new ServerCall.Listener<String>() {
      @Override public void onHalfClose() { heard.add("halfClose"); }
      @Override public void onCancel() { heard.add("cancel"); }
      @Override public void onComplete() { heard.add("complete"); }
      @Override public void onReady() { heard.add("ready"); }
    };
    DelegatingListener<String> listener = new DelegatingListener<String>() {
      @Override public ServerCall.Listener<?> delegate() { return target; }
    };
    listener.onReady();
    listener.onHalfClose();
    listener.onCancel();
    listener.onComplete();
    // Each call reaches the target once and in the order it was made.
    assertEquals(Arrays.asList("ready", "halfClose", "cancel", "complete"), heard);
  }

  @Test
  public void downsampleStrategiesScaleAndRound() {
    // Fitting 1000 by 800 into 300 by 300 gives 0.3, the smaller of 300/1000 and 300/800. AT_MOST
    // gives a coarser 1/4.
    assertEquals(0.3f, DownsampleStrategy.DEFAULT.getScaleFactor(1000, 800, 300, 300), 1e-6);
    assertEquals(0.25f, DownsampleStrategy.AT_MOST.getScaleFactor(1000, 800, 300, 300), 1e-6);
    // A 100 by 80 source already fits inside 300 by 300, so CENTER_INSIDE keeps scale 1 instead of
    // enlarging.
    assertEquals(1f, DownsampleStrategy.CENTER_INSIDE.getScaleFactor(100, 80, 300, 300), 1e-6);
    assertEquals(DownsampleStrategy.SampleSizeRounding.MEMORY,
        DownsampleStrategy.AT_MOST.getRounding(1000, 800, 300, 300));
    assertSame(DownsampleStrategy.CENTER_OUTSIDE, DownsampleStrategy.OPTION.getDefaultValue());
  }

  @Test
  public void selectionStatesEqualRegardlessOfPriority() {
    Item item = new Item() {};
    SelectionState s = new SelectionState(Arrays.asList(item), 1, true);
    // The priority argument (1 versus 5) is left out of equals and hashCode, while the boolean is
    // not.
    assertEquals(s, new SelectionState(Arrays.asList(item), 5, true));
    assertEquals(s.hashCode(), new SelectionState(Arrays.asList(item), 5, true).hashCode());
    assertNotEquals(s, new SelectionState(Arrays.asList(item), 1, false));
  }

  @Test
  public void callbacksCompleteTheirTasks() {
    TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    // With a null first argument, the listener still passes "fid-1" on as the source Task's
    // result.
    new SetResultOnSuccessListener(null, source).onSuccess("fid-1");
    assertEquals("fid-1", source.getTask().getResult());

    ByteArrayCallback.ResultHolder holder = new ByteArrayCallback.ResultHolder();
    // The callback puts the bytes into the holder's resultSource Task.
    new ByteArrayResultCallback(holder, new CallbackContext()).onResult(new byte[] {7});
    assertArrayEquals(new byte[] {7}, holder.resultSource.getTask().getResult());
  }
}
