/*
 * Shows a list of baggage records in a RecyclerView, one item_baggage row per record.
 * onCreateViewHolder inflates a row and ViewHolder looks up its seven child views once;
 * onBindViewHolder then fills them from the record at the given position, reading passenger,
 * flight, status, weight, route and status icon. The list is fixed at construction and may be
 * null, which getItemCount reports as zero rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selradex.isg.MainApplication;
import com.selradex.isg.R;
import com.selradex.isg.response.Baggage;
import com.selradex.isg.response.BaggageFlight;
import com.selradex.isg.response.BaggagePax;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nAdapterBaggage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdapterBaggage.kt\ncom/selradex/isg/ui/baggage/AdapterBaggage\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,63:1\n257#2,2:64\n*S KotlinDebug\n*F\n+ 1 AdapterBaggage.kt\ncom/selradex/isg/ui/baggage/AdapterBaggage\n*L\n49#1:64,2\n*E\n"})
public final class BaggageAdapter extends RecyclerView.Adapter<BaggageAdapter.ViewHolder> {
    @Nullable
    public final List<Baggage> baggages;

    // Caches the row's child views so binding a recycled row needs no further lookups; each view
    // must exist in the layout with the matching id and type, or the constructor fails.
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatTextView flightDateView;
        @NotNull
        public final AppCompatTextView flightInfoView;
        @NotNull
        public final AppCompatTextView nameView;
        @NotNull
        public final AppCompatTextView routeView;
        @NotNull
        public final AppCompatTextView statusView;
        @NotNull
        public final AppCompatImageView statusImageView;
        @NotNull
        public final AppCompatTextView weightView;

        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View tvName = view.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName, "findViewById(...)");
            this.nameView = (AppCompatTextView) tvName;
            View tvFlightInfo = view.findViewById(R.id.tvFlightInfo);
            Intrinsics.checkNotNullExpressionValue(tvFlightInfo, "findViewById(...)");
            this.flightInfoView = (AppCompatTextView) tvFlightInfo;
            View tvFlightDate = view.findViewById(R.id.tvFlightDate);
            Intrinsics.checkNotNullExpressionValue(tvFlightDate, "findViewById(...)");
            this.flightDateView = (AppCompatTextView) tvFlightDate;
            View tvStatus = view.findViewById(R.id.tvStatus);
            Intrinsics.checkNotNullExpressionValue(tvStatus, "findViewById(...)");
            this.statusView = (AppCompatTextView) tvStatus;
            View tvWeight = view.findViewById(R.id.tvWeight);
            Intrinsics.checkNotNullExpressionValue(tvWeight, "findViewById(...)");
            this.weightView = (AppCompatTextView) tvWeight;
            View tvRoute = view.findViewById(R.id.tvRoute);
            Intrinsics.checkNotNullExpressionValue(tvRoute, "findViewById(...)");
            this.routeView = (AppCompatTextView) tvRoute;
            View imStatus = view.findViewById(R.id.imStatus);
            Intrinsics.checkNotNullExpressionValue(imStatus, "findViewById(...)");
            this.statusImageView = (AppCompatImageView) imStatus;
        }

        @NotNull
        public final AppCompatTextView getFlightDateView() {
            return this.flightDateView;
        }

        @NotNull
        public final AppCompatTextView getFlightInfoView() {
            return this.flightInfoView;
        }

        @NotNull
        public final AppCompatTextView getNameView() {
            return this.nameView;
        }

        @NotNull
        public final AppCompatTextView getRouteView() {
            return this.routeView;
        }

        @NotNull
        public final AppCompatTextView getStatusView() {
            return this.statusView;
        }

        @NotNull
        public final AppCompatImageView getStatusImageView() {
            return this.statusImageView;
        }

        @NotNull
        public final AppCompatTextView getWeightView() {
            return this.weightView;
        }
    }

    public BaggageAdapter(@Nullable List<Baggage> list) {
        this.baggages = list;
    }

    @Nullable
    public final List<Baggage> getBaggages() {
        return this.baggages;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Baggage> list = this.baggages;
        // Null and empty lists both give zero, and RecyclerView then asks for no rows to bind.
        if (list != null && !list.isEmpty()) {
            return this.baggages.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Baggage> list = this.baggages;
        // Binding only happens for positions below getItemCount, which is zero for a null list, so
        // the list is non-null whenever this runs.
        Intrinsics.checkNotNull(list);
        Baggage baggage = list.get(position);
        AppCompatTextView nameView = holder.getNameView();
        BaggagePax paxInfo = baggage.getPaxInfo();
        String firstName = paxInfo != null ? paxInfo.getFirstName() : null;
        // Missing passenger parts are concatenated as the text null, so a record without paxInfo
        // shows "null null" and a first name A with no surname shows "A null".
        nameView.setText(firstName + " " + (paxInfo != null ? paxInfo.getSurname() : null));
        AppCompatTextView flightInfoView = holder.getFlightInfoView();
        BaggageFlight flightInfo = baggage.getFlightInfo();
        String airlineCode = flightInfo != null ? flightInfo.getAirlineCode() : null;
        // Airline code and flight number are joined by a space in the same way, for example XY and
        // 123 give "XY 123".
        flightInfoView.setText(airlineCode + " " + (flightInfo != null ? flightInfo.getFlightNumber() : null));
        AppCompatTextView flightDateView = holder.getFlightDateView();
        // A null flightInfo passes null to setText, which leaves the date view empty.
        flightDateView.setText(flightInfo != null ? flightInfo.getFlightDate() : null);
        // The language is read on every bind, so rows bound after a language change follow it;
        // Turkish picks the Turkish status text and every other language the English one.
        holder.getStatusView().setText(MainApplication.getLanguage() == MainApplication.Language.TURKISH ? baggage.getStatusTr() : baggage.getStatusEn());
        // Weight and unit are joined by a space, so 23 and kg give "23 kg".
        holder.getWeightView().setText(baggage.getWeight() + " " + baggage.getWeightUnit());
        holder.getRouteView().setText(baggage.getBagRoute());
        String statusImage = baggage.getStatusImage();
        if (statusImage != null) {
            // Visibility is set back to VISIBLE because this holder may have been hidden when it
            // last showed a record without an icon.
            holder.getStatusImageView().setVisibility(View.VISIBLE);
            ImageHelper.loadImage(holder.getStatusImageView().getContext(), statusImage, holder.getStatusImageView());
        } else {
            // A recycled row may still show the icon of the item it held before.
            holder.getStatusImageView().setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout parameters, while attachToRoot is false because RecyclerView
        // attaches the row itself when it places it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baggage, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new ViewHolder(itemView);
    }
}
