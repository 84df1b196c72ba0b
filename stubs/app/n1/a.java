// Stand-in for MultiType's ItemViewBinder under its obfuscated name (n1.a): a row type's view
// holder made by i() and bound by b(), handing on to the served MultiType.
package n1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

public abstract class a<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    public abstract VH i(LayoutInflater inflater, ViewGroup parent);

    public abstract void b(VH holder, T item);

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return i(inflater, parent);
    }

    @Override
    public void onBindViewHolder(VH holder, T item) {
        b(holder, item);
    }
}
