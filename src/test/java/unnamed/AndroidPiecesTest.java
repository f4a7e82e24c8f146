/*
 * Robolectric tests for Android-facing helpers in the unnamed package. They cover HTML and
 * view-group compat calls, PersonCompat conversions, a view tag found through parents, parcel
 * round trips, a Binder stub for map long clicks, Glide transcoding, transformation, cache and
 * sizing pieces, and a connection-failure handler with a local fallback. Each test builds the
 * piece directly and checks what comes out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.Options;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Writes the object, rewinds to position 0 and reads it back with the creator. Without the
   * rewind, reading would start at the end of the written data.
   */
  private static <T> T reparcel(Parcelable p, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    p.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    T back = creator.createFromParcel(parcel);
    parcel.recycle();
    return back;
  }

  @Test
  public void coreCompatHelpersWork() {
    // Legacy mode keeps only the text, so "<b>x</b>" becomes "x".
    assertEquals("x", HtmlCompat.fromHtml("<b>x</b>", HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
    // Converting the parsed text back to HTML restores the bold tag.
    assertTrue(HtmlCompat.toHtml(HtmlCompat.fromHtml("<b>x</b>", 0), 0).contains("<b>x</b>"));

    FrameLayout group = new FrameLayout(context);
    ViewGroupCompat.setTransitionGroup(group, true);
    assertTrue(ViewGroupCompat.isTransitionGroup(group));

    PersonCompat person = new PersonCompat.Builder().setName("Ann").setKey("k1").setBot(true).build();
    // All three round trips (Bundle, PersistableBundle and platform Person) must give a
    // PersonCompat equal to the original.
    assertEquals(person, PersonCompat.fromBundle(person.toBundle()));
    assertEquals(person, PersonCompat.fromPersistableBundle(person.toPersistableBundle()));
    assertEquals(person, PersonCompat.fromPerson(person.toPerson()));
  }

  @Test
  public void viewTagOwnerIsFoundUpTheParents() {
    FrameLayout parent = new FrameLayout(context);
    View child = new View(context);
    parent.addView(child);
    assertNull(ViewTagKt.getViewTag(child));
    LifecycleOwner owner = new LifecycleOwner() {
      final LifecycleRegistry registry = new LifecycleRegistry(this);
      @Override public LifecycleRegistry getLifecycle() { return registry; }
    };
    ViewTagKt.setViewTag(parent, owner);
    // The owner is set on the parent only, so finding it from the child shows the lookup walks up
    // the parents.
    assertSame(owner, ViewTagKt.getViewTag(child));
    // ViewTreeLifecycleOwner finds the same owner, so setViewTag also stores it where that library
    // looks.
    assertSame(owner, ViewTreeLifecycleOwner.get(child));
  }

  @Test
  public void safeParcelablesReadBackWhatTheyWrite() {
    byte[][] data = {{1, 2}, {3}};
    // assertArrayEquals compares the nested arrays element by element, so {{1, 2}, {3}} must come
    // back with the same shape.
    assertArrayEquals(data, reparcel(new ByteArrayPayload(data), ByteArrayPayload.CREATOR).data);

    TimeRange range = reparcel(new TimeRange(2, 3, 10L, 20L), TimeRange.CREATOR);
    assertEquals(10L, range.start);
    assertEquals(20L, range.end);

    StrokeStyleParcel stroke = reparcel(new StrokeStyleParcel(4f, Color.RED, Color.BLUE, true, null), StrokeStyleParcel.CREATOR);
    assertEquals(Color.BLUE, stroke.toColor);
    assertTrue(stroke.visible);

    // One point, width 6, a round start cap and one green style span. Only points, width and start
    // cap are compared afterwards.
    PolylineOptions line = new PolylineOptions(new ArrayList<>(Arrays.asList(new LatLng(1, 2))), 6f,
        Color.RED, 1f, false, true, true, new RoundCap(), null, 0, null,
        new ArrayList<>(Arrays.asList(new StyleSpan(StrokeStyle.colorBuilder(Color.GREEN).build(), 2))));
    PolylineOptions back = reparcel(line, PolylineOptions.CREATOR);
    assertEquals(line.getPoints(), back.getPoints());
    assertEquals(6f, back.getWidth(), 0);
    assertEquals(line.getStartCap(), back.getStartCap());

    PublicKeyCredentialRequestOptions options = new PublicKeyCredentialRequestOptions(
        new byte[] {9, 8}, 30.0, "example.test", null, 5, null, "required", null, 7L);
    PublicKeyCredentialRequestOptions parsed =
        PublicKeyCredentialRequestOptions.deserialize(options.serializeToBytes());
    assertEquals(options, parsed);
    assertEquals("required", parsed.getUserVerification().toString());
  }

  @Test
  public void mapLongClickIsDispatchedToTheListener() throws Exception {
    List<LatLng> clicks = new ArrayList<>();
    MapLongClickStub stub = new MapLongClickStub() {
      @Override public void onMapLongClick(LatLng latLng) { clicks.add(latLng); }
    };
    Parcel in = Parcel.obtain();
    Parcel out = Parcel.obtain();
    // The parcel is laid out as a Binder caller would send it: the interface token, then 1 marking
    // a non-null LatLng, then the LatLng itself. Transaction code 1 dispatches it to
    // onMapLongClick.
    in.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    in.writeInt(1);
    new LatLng(41.0, 29.0).writeToParcel(in, 0);
    in.setDataPosition(0);
    assertTrue(stub.transact(1, in, out, 0));
    assertEquals(Arrays.asList(new LatLng(41.0, 29.0)), clicks);
  }

  @Test
  public void glidePiecesTranscodeTransformAndMeasure() {
    Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
    Resource<BitmapDrawable> drawable = new BitmapDrawableTranscoder(context)
        .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
    // The transcoder wraps the same Bitmap instance rather than copying it.
    assertSame(bitmap, drawable.get().getBitmap());

    Resource<Drawable> colour = new SimpleResource<>(new ColorDrawable(Color.RED));
    Resource<Drawable> rotated =
        new DrawableTransformation(new Rotate(90), true).transform(context, colour, 8, 6);
    Bitmap result = ((BitmapDrawable) rotated.get()).getBitmap();
    assertEquals(6, result.getWidth());
    assertEquals(8, result.getHeight());

    NoOpDiskCache cache = new NoOpDiskCache();
    // The writer fails the test if called, so passing shows put never invokes it, and get then
    // returns null.
    cache.put(new com.bumptech.glide.signature.ObjectKey("k"), file -> {
      throw new AssertionError("nothing is written");
    });
    assertNull(cache.get(new com.bumptech.glide.signature.ObjectKey("k")));

    View view = new View(context);
    view.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
    ViewSizeResolver<Object> sizes = new ViewSizeResolver<>(view);
    // The size comes from the view's layout params (100 by 50) without any measuring.
    assertArrayEquals(new int[] {100, 50}, sizes.getPreloadSize(new Object(), 0, 0));
  }

  @Test
  public void connectionFailureFallsBackLocallyOnceThenReports() {
    List<Object> reports = new ArrayList<>();
    List<Integer> local = new ArrayList<>();
    // The constructor's listener and onConnectionFailed share one list, so their order is checked
    // together.
    BaseGmsClient client = new BaseGmsClient(reports::add) {
      @Override public boolean enableLocalFallback() { return true; }
      @Override protected String getLocalStartServiceAction() { return "local.START"; }
      @Override protected void connectLocally(int reason) { local.add(reason); }
      @Override protected void onConnectionFailed(ConnectionResult r) { reports.add("failed " + r.getErrorCode()); }
    };
    new ConnectionFailureHandler(client, ConnectionResult.SERVICE_MISSING, null).deliver();
    // The first SERVICE_MISSING with fallback enabled calls connectLocally with reason 16 and
    // reports nothing.
    assertEquals(Arrays.asList(16), local);
    assertTrue(reports.isEmpty());
    new ConnectionFailureHandler(client, ConnectionResult.SERVICE_MISSING, null).deliver();
    // The second failure is reported instead: the ConnectionResult, then "failed 1", 1 being
    // SERVICE_MISSING's error code.
    assertEquals(Arrays.asList(new ConnectionResult(ConnectionResult.SERVICE_MISSING), "failed 1"), reports);
    new ConnectionFailureHandler(client, ConnectionResult.SUCCESS, null).deliver();
    // A SUCCESS delivery reports RESULT_SUCCESS as the third entry.
    assertEquals(ConnectionResult.RESULT_SUCCESS, reports.get(2));
  }
}
