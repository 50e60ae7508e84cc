/*
 * The adapter holds one list, which setQuadros replaces whole, and rebinds every row when it
 * changes. Each bind sets the name, lets Glide load the image and attaches a click listener. That
 * listener reads the listener field at click time, so setting the field after binding still works,
 * and a null field makes clicks do nothing.
 */
package com.minenia.ninety;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows Quadro tiles (layout item_quadro): the image by Glide and the name under it. A click, or
 * the D-pad centre on a focused tile, hands the tile and its address (the tile's id) on.
 */
public class QuadroAdapter extends RecyclerView.Adapter<QuadroAdapter.ViewHolder> {

    public interface OnQuadroClickListener {
        void onQuadroClick(Quadro quadro, String address);
    }

    private final Context context;
    /**
     * Not copied: the list given is used as is, and its size is the item count.
     */
    private List<Quadro> quadros;
    private OnQuadroClickListener onQuadroClickListener;

    public QuadroAdapter(Context context, List<Quadro> quadros) {
        this.context = context;
        this.quadros = quadros;
    }

    public void setQuadros(List<Quadro> quadros) {
        this.quadros = quadros;
        notifyDataSetChanged();
    }

    public void setOnQuadroClickListener(OnQuadroClickListener listener) {
        this.onQuadroClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_quadro, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Quadro quadro = this.quadros.get(position);
        holder.nomeTextView.setText(quadro.getNome());
        Glide.with(this.context).load(quadro.getImagem()).into(holder.imagemImageView);
        // Set on every bind because holders are recycled; the captured quadro makes the click
        // report the tile bound last, not the one the holder showed first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuadroAdapter.this.onQuadroClickListener != null) {
                    QuadroAdapter.this.onQuadroClickListener.onQuadroClick(quadro, quadro.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.quadros.size();
    }

    /**
     * Finds the two views once per holder, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imagemImageView;
        final TextView nomeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            this.imagemImageView = itemView.findViewById(R.id.imagemImageView);
            this.nomeTextView = itemView.findViewById(R.id.nomeTextView);
        }
    }
}
