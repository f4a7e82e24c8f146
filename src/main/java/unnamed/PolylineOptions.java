/*
 * A mutable set of drawing options for a map polyline that can be sent through a Parcel using the
 * SafeParcelable scheme. It holds points, width, color, z-index, visibility, geodesic and
 * clickable flags, end caps, joint type, an optional dash pattern and style spans. Each setter and
 * add method changes this instance and returns it, so calls can be chained. The annotated
 * constructor rebuilds an instance from parcel fields. writeToParcel writes each field under the
 * id that constructor reads it from, and rewrites every span on the way out.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;

@SafeParcelable.Class(creator = "PolylineOptionsCreator")
@SafeParcelable.Reserved(1)
public final class PolylineOptions extends AbstractParcelable {

	/**
	 * Parcelable requires this static creator. Its type is the creator named in the class
	 * annotation.
	 */
	@NonNull
	public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
	/**
	 * The reference is final, so only the list's contents change. Add methods append to whichever
	 * list the constructor stored.
	 */
	@SafeParcelable.Field(getter = "getPoints", id = 2)
	private final List points;
	@SafeParcelable.Field(getter = "getWidth", id = 3)
	private       float      width = 10.0f;
	@SafeParcelable.Field(getter = "getColor", id = 4)
	private       int        color = Color.BLACK;
	@SafeParcelable.Field(getter = "getZIndex", id = 5)
	private       float      zIndex = 0.0f;
	@SafeParcelable.Field(getter = "isVisible", id = 6)
	private boolean visible = true;
	@SafeParcelable.Field(getter = "isGeodesic", id = 7)
	private boolean geodesic = false;
	@SafeParcelable.Field(getter = "isClickable", id = 8)
	private boolean clickable = false;
	/**
	 * Both caps start as ButtCap and can never become null: the setters check for null and the
	 * constructor skips null.
	 */
	@SafeParcelable.Field(getter = "getStartCap", id = 9)
	private Cap                 startCap = new ButtCap();
	@SafeParcelable.Field(getter = "getEndCap", id = 10)
	private Cap                 endCap = new ButtCap();
	@SafeParcelable.Field(getter = "getJointType", id = 11)
	private int                 jointType = 0;
	@SafeParcelable.Field(getter = "getPattern", id = 12)
	@Nullable
	private List                pattern = null;
	@SafeParcelable.Field(getter = "getSpans", id = 13)
	private List                spans = new ArrayList<>();

	public PolylineOptions() {
		points = new ArrayList<>();
	}

	/**
	 * Field initializers run before this body, so a null startCap, endCap or spans argument leaves
	 * the default. For example, a null startCap keeps the ButtCap.
	 */
	@SafeParcelable.Constructor
	public PolylineOptions(@SafeParcelable.Param(id = 2) List points, @SafeParcelable.Param(id = 3) float width, @SafeParcelable.Param(id = 4) int color, @SafeParcelable.Param(id = 5) float zIndex, @SafeParcelable.Param(id = 6) boolean visible, @SafeParcelable.Param(id = 7) boolean geodesic, @SafeParcelable.Param(id = 8) boolean clickable, @SafeParcelable.Param(id = 9) @Nullable Cap startCap, @SafeParcelable.Param(id = 10) @Nullable Cap endCap, @SafeParcelable.Param(id = 11) int jointType, @SafeParcelable.Param(id = 12) @Nullable List pattern, @SafeParcelable.Param(id = 13) @Nullable List spans) {
		this.points = points;
		this.width = width;
		this.color = color;
		this.zIndex = zIndex;
		this.visible = visible;
		this.geodesic = geodesic;
		this.clickable = clickable;
		if (startCap != null) {
			this.startCap = startCap;
		}
		if (endCap != null) {
			this.endCap = endCap;
		}
		this.jointType = jointType;
		// Stored even when null, since getPattern is allowed to return null.
		this.pattern = pattern;
		if (spans != null) {
			this.spans = spans;
		}
	}

	@NonNull
	public PolylineOptions setEndCap(@NonNull Cap endCap) {
		// checkNotNull returns its argument, so the check and the assignment happen in one step. A
		// null argument throws and leaves the old cap in place.
		this.endCap = Preconditions.checkNotNull(endCap, "endCap must not be null");
		return this;
	}

	@Nullable
	public List<PatternItem> getPattern() {
		return pattern;
	}

	@NonNull
	public List<LatLng> getPoints() {
		// Returns the live list, so changes made by a caller show up in this object and in what is
		// written to the parcel.
		return points;
	}

	@NonNull
	public Cap getStartCap() {
		return startCap;
	}

	public float getWidth() {
		return width;
	}

	@NonNull
	public PolylineOptions addPoint(@NonNull LatLng latLng) {
		Preconditions.checkNotNull(points, "point must not be null.");
		points.add(latLng);
		return this;
	}

	public float getZIndex() {
		return zIndex;
	}

	@NonNull
	public PolylineOptions addPoints(@NonNull LatLng... array) {
		Preconditions.checkNotNull(array, "points must not be null.");
		// Appends in array order. An empty array adds nothing.
		Collections.addAll(points, array);
		return this;
	}

	public boolean isClickable() {
		return clickable;
	}

	public boolean isGeodesic() {
		return geodesic;
	}

	public boolean isVisible() {
		return visible;
	}

	@NonNull
	public PolylineOptions setJointType(int jointType) {
		// Stored without any range check.
		this.jointType = jointType;
		return this;
	}

	@NonNull
	public PolylineOptions setGeodesic(boolean geodesic) {
		this.geodesic = geodesic;
		return this;
	}

	@NonNull
	public PolylineOptions setPattern(@Nullable List<PatternItem> pattern) {
		this.pattern = pattern;
		return this;
	}

	public int getColor() {
		return color;
	}

	@NonNull
	public PolylineOptions setStartCap(@NonNull Cap startCap) {
		this.startCap = Preconditions.checkNotNull(startCap, "startCap must not be null");
		return this;
	}

	@NonNull
	public PolylineOptions setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}

	@NonNull
	public PolylineOptions setWidth(float width) {
		this.width = width;
		return this;
	}

	@NonNull
	public PolylineOptions setZIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	@NonNull
	public Cap getEndCap() {
		return endCap;
	}

	public int getJointType() {
		return jointType;
	}

	@NonNull
	public PolylineOptions addAllPoints(@NonNull Iterable<LatLng> collection) {
		// Points are appended in iteration order after any existing points.
		Preconditions.checkNotNull(collection, "points must not be null.");
		Iterator<LatLng> iterator = collection.iterator();
		while (iterator.hasNext()) {
			points.add(iterator.next());
		}
		return this;
	}

	@NonNull
	public PolylineOptions addAllSpans(@NonNull Iterable<StyleSpan> collection) {
		// Each span goes through addSpan, so all span additions share one path. A null iterable
		// fails at iterator().
		Iterator<StyleSpan> iterator = collection.iterator();
		while (iterator.hasNext()) {
			addSpan(iterator.next());
		}
		return this;
	}

	@NonNull
	public PolylineOptions addSpan(@NonNull StyleSpan e) {
		spans.add(e);
		return this;
	}

	@NonNull
	public PolylineOptions addSpans(@NonNull StyleSpan... styleSpans) {
		for (StyleSpan e : styleSpans) {
			addSpan(e);
		}
		return this;
	}

	@NonNull
	public PolylineOptions setClickable(boolean clickable) {
		this.clickable = clickable;
		return this;
	}

	@NonNull
	public PolylineOptions setColor(int color) {
		this.color = color;
		return this;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int flags) {
		// The returned start position must be passed to finishObjectHeader at the end, which
		// writes the object's total length there.
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		// Each id here must match the constructor's @Param id for that field, or the value is read
		// back into the wrong field.
		SafeParcelWriter.writeTypedList(parcel, 2, this.getPoints(), false);
		SafeParcelWriter.writeFloat(parcel, 3, this.getWidth());
		SafeParcelWriter.writeInt(parcel, 4, this.getColor());
		SafeParcelWriter.writeFloat(parcel, 5, this.getZIndex());
		SafeParcelWriter.writeBoolean(parcel, 6, this.isVisible());
		SafeParcelWriter.writeBoolean(parcel, 7, this.isGeodesic());
		SafeParcelWriter.writeBoolean(parcel, 8, this.isClickable());
		SafeParcelWriter.writeParcelable(parcel, 9, this.getStartCap(), flags, false);
		SafeParcelWriter.writeParcelable(parcel, 10, this.getEndCap(), flags, false);
		SafeParcelWriter.writeInt(parcel, 11, this.getJointType());
		SafeParcelWriter.writeTypedList(parcel, 12, this.getPattern(), false);
		// Each span is written with its style rebuilt from this polyline's width and visibility.
		int size = this.spans.size();
		// Rebuilt spans go into a separate list, so the spans stored on this object keep their own
		// styles.
		ArrayList list = new ArrayList<>(size);
		Iterator<StyleSpan> iterator = this.spans.iterator();
		StyleSpan sp;
		while (iterator.hasNext()) {
			sp = iterator.next();
			StrokeStyle style = sp.getStyle();
			// The builder is seeded from the span's existing style, so only the two values set
			// next are replaced. For example, a span styled with width 5 on a polyline of width 10
			// is written with width 10.
			StrokeStyle.Builder builder = new StrokeStyle.Builder(style);
			builder.zzd(this.width);
			builder.zzc(this.visible);
			style = builder.build();
			// The segment count is carried over unchanged.
			double segments = sp.getSegments();
			list.add(new StyleSpan(style, segments));
		}
		// Field 13 carries the rebuilt list, not this.spans.
		SafeParcelWriter.writeTypedList(parcel, 13, list, false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}
}
