package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selradex.isg.response.Country;

import java.util.List;

/**
 * The countries of the phone codes list for a spinner. Each row shows the name and dial code and
 * carries the dial code as its view's tag.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context, List<Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, super.getDropDownView(position, convertView, parent));
    }

    private View bindRow(int position, View view) {
        Country country = getItem(position);
        ((TextView) view).setText(country.name + " (" + country.dial_code + ")");
        view.setTag(country.dial_code);
        return view;
    }
}
