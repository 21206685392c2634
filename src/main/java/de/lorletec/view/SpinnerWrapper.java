package de.lorletec.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for spinner (adapter/listener)
 * Adapt view and "selection changed listener" that the last item produces a selection and
 * touching the spinner does also trigger a selection
 */
public class SpinnerWrapper<T> {

    public SpinnerArrayAdapter<T> adapter;
    private boolean selectionChanged;
    public Spinner spinner;

    public static abstract class SpinnerArrayAdapter<TT> extends BaseAdapter {

        private final Object lock = new Object();
        private int resource;
        private int dropDownResource;
        private LayoutInflater inflater;
        /**
         * Integer.MIN_VALUE marks "not captured yet"; the real color is stored from the first
         * prompt row rendered.
         */
        private int defaultTextColor = Integer.MIN_VALUE;
        private int textViewId = 0;

        private boolean hasPrompt;
        protected List<TT> items;

        /**
         * Sets the layout resource to create the drop down views.
         *
         * @param resource the layout resource defining the drop down views
         * @see #getDropDownView(int, android.view.View, android.view.ViewGroup)
         */
        public void setDropDownResource(int resource) {
            this.dropDownResource = resource;
        }

        public void setHasPrompt(boolean  x) {
            this.hasPrompt = x;
        }

        public void setInflater(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public void setItems(List<TT> items) {
            this.items = items;
        }

        public void setResource(int resource) {
            this.resource = resource;
        }

        @Override
        public int getCount() {
            // items must be set before the adapter is attached, or this throws.
            int count = items.size();
            // the last item is the prompt and is not counted, unless it is the only item
            return count == 1 ? 1 : count - (hasPrompt ? 1 : 0);
        }

        @Override
        public TT getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getPosition(TT item) {
            return items.indexOf(item);
        }

        /**
         * Always returns -1.
         *
         * @param item The item to retrieve the position of.
         * @return -1
         */
        public int findPosition(Object item) {
            return -1;
        }

        /**
         * @see android.widget.Adapter#getView(int, View,
         * android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getViewInternal(inflater, position, convertView, parent, resource);
        }

        /**
         * @see android.widget.SpinnerAdapter#getDropDownView(int, android.view.View,
         * android.view.ViewGroup)
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getDropDownViewInternal(inflater, position, convertView, parent, dropDownResource);
        }

        private View getViewInternal(LayoutInflater layoutInflater, int position, View convertView, ViewGroup parent, int resourceId) {
            View view;
            TextView text;

            if (convertView == null) {
                // Views are recycled through convertView, so any per-row styling must be set or
                // reset on every call.
                view = layoutInflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            try {
                if (this.textViewId == 0) {
                    //  If no custom field is assigned, assume the whole resource is a TextView
                    text = (TextView) view;
                } else {
                    //  Otherwise, find the TextView field within the layout
                    text = (TextView) view.findViewById(this.textViewId);
                }
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }

            final String item = getItemText(position);
            text.setText(item);
            // The prompt row sits at index items.size() - 1 and is drawn with the MIN_VALUE color,
            // which is half-transparent black.
            if (hasPrompt && position == items.size() - 1) {
                // The normal color is captured only once, before the prompt color is first
                // applied, so it is never overwritten with the prompt color.
                if (defaultTextColor == Integer.MIN_VALUE) {
                    final int textColor = text.getCurrentTextColor();
                    if (textColor != Integer.MIN_VALUE) {
                        defaultTextColor = textColor;
                    }
                }
                text.setTextColor(Integer.MIN_VALUE);
            } else if (defaultTextColor != Integer.MIN_VALUE) {
                // Restores the normal color on recycled views that earlier showed the prompt.
                text.setTextColor(defaultTextColor);
            }

            return view;
        }

        private View getDropDownViewInternal(LayoutInflater layoutInflater, int position, View convertView, ViewGroup parent, int resourceId) {
            View view;
            TextView text;

            if (convertView == null) {
                view = layoutInflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }

            try {
                if (this.textViewId == 0) {
                    //  If no custom field is assigned, assume the whole resource is a TextView
                    text = (TextView) view;
                } else {
                    //  Otherwise, find the TextView field within the layout
                    text = (TextView) view.findViewById(this.textViewId);
                }
            } catch (ClassCastException e) {
                Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "ArrayAdapter requires the resource ID to be a TextView", e);
            }

            final String item = getDropDownText(position);
            text.setText(item);

            return view;
        }

        public String getDropDownText(int position) {
            return items.get(position).toString();
        }


        public String getItemText(int position) {
            return items.get(position).toString();
        }

        public LayoutInflater getInflater() {
            return inflater;
        }

        public List<TT> getItems() {
            return this.items;
        }
    }

    public SpinnerWrapper(Spinner spinner) {
        this.spinner = spinner;
    }

    public SpinnerWrapper(Spinner spinner, List<T> items) {
        this(spinner, items, new SpinnerArrayAdapter<T>() {}, false, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
    }

    public SpinnerWrapper(Spinner spinner, List<T> items, SpinnerArrayAdapter<T> adapter ) {
        this(spinner, items, adapter, false, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
    }

    public SpinnerWrapper(Spinner spinner, ArrayList<T> items, boolean hasPrompt, int resource, int dropDownResource) {
        this(spinner, items, new SpinnerArrayAdapter<T>(){}, hasPrompt, resource, dropDownResource);
    }


    /**
     * initializes wrapper for spinner
     * @param items configures current spinner content
     * @param itemsAdapter content list adapter
     * @param hasPrompt the last item is a prompt and is selected initially
     * @param defaultItemLayout layout resource for an item display
     * @param defaultDropDownItemLayout layout resource for drop down item display
     */
    public SpinnerWrapper(Spinner spinner, List<T> items, SpinnerArrayAdapter<T> itemsAdapter, boolean hasPrompt, int defaultItemLayout, int defaultDropDownItemLayout) {
        this.spinner = spinner;
        this.adapter = itemsAdapter;

        // Items and inflater must be in place before setAdapter, because the spinner may ask for
        // the count and views right away.
        adapter.setItems(items);
        adapter.setResource(defaultItemLayout);
        adapter.setHasPrompt(hasPrompt);
        adapter.setDropDownResource(defaultDropDownItemLayout);
        adapter.setInflater(LayoutInflater.from(spinner.getContext()));
        spinner.setAdapter(adapter);
        //stop an automatic selection if this spinner has a last empty entry
        if (hasPrompt && items != null && !items.isEmpty()) {
            // Selecting the prompt initially means no real item appears chosen until the user
            // picks one.
            spinner.setSelection(items.size() - 1);
        }
    }

    /**
     * Base listener for {@link #setOnItemSelectedListener}; subclasses override
     * {@link #onItemSelected}.
     */
    public static class DefaultItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            throw null;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Returns false so the spinner still handles the touch and opens its drop-down.
     */
    private boolean onTouch(View v, MotionEvent event) {
        //triggered on all touch events and uses selectionChanged to detect a item click
        this.selectionChanged = true;
        return false;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * Get the range of selection items in the adapter
     * @return list of items in the adapter
     */
    public List<T> getItems() {
        return adapter.getItems();
    }

    public T getSelectedItem() {
        return getItem(spinner.getSelectedItemPosition());
    }

    public T getItem(int i) {
        return adapter.getItem(i);
    }

    /**
     * Select the item at the given position
     * @param i the position to select
     */
    public void setSelection(final int i) {
        this.selectionChanged = false;
        this.spinner.setSelection(i);
    }

    /**
     * Adjust the set of available selections
     * @param newAdapter adapter providing the selections
     */
    public void setAdapter(SpinnerArrayAdapter<T> newAdapter) {
        this.adapter = newAdapter;
        adapter.setInflater(LayoutInflater.from(spinner.getContext()));
        spinner.setAdapter(adapter);

        //stop an automatic selection if this spinner has a last empty entry
        if(adapter.hasPrompt) {
            int count = adapter.getCount();
            if (count > 0) {
                // The prompt is the last item, at index items.size() - 1.
                spinner.setSelection(adapter.getItems().size() - 1);
            }
        }
    }

    /**
     * Select the given item, or the first position if the adapter does not contain it
     *
     * @param i the item to select
     */
    public void setSelectedItem(T i) {
        int position = adapter.getPosition(i);
        // indexOf gives -1 for an absent item, which maps to position 0.
        setSelection(Math.max(position, 0));
    }

    /**
     * Changes the current listener to a new one and adjust the touch listening listener to
     * detect a touch rather thn change the spinner selection
     */
    public void setOnItemSelectedListener(final DefaultItemSelectedListener listener) {
        // onItemSelected also fires for programmatic setSelection calls and the initial layout;
        // the touch flag lets only user-driven selections through.
        spinner.setOnTouchListener((v, event) -> onTouch(v, event));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Without a preceding touch the selection was made in code, so the listener is not
                // called.
                if (!selectionChanged) return;
                //detect item click
                selectionChanged = false;
                listener.onItemSelected(adapterView, view, position, id);
            };

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    
    
}
