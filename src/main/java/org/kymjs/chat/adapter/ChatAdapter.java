/*
 * Binds a list of Message objects to chat rows, choosing one of two row layouts by isSend so that
 * ListView recycles sent rows only into sent rows and received rows only into received rows.
 * getView inflates a layout once per recycled view and keeps its child views in a ViewHolder tag.
 * On every bind it resets the content views and listeners, then shows text, a picture or a face
 * icon according to the message's type. Taps and long presses on pictures are passed to the
 * ImageClickListener as the row's position, and refresh swaps in a new list.
 */
package org.kymjs.chat.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.common.util.ImageLoader2;

import org.kymjs.chat.ChatActivity;
import org.kymjs.chat.R;
import org.kymjs.chat.bean.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: the customer's messages on the left, the shop's on the right, each with its time,
 * the sender's avatar and a text, picture or face icon, plus a spinner while it is being sent and a
 * mark when sending failed.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * These two values must stay within 0 to getViewTypeCount() - 1, because ListView uses them as
     * indexes into its recycle bins.
     */
    private static final int VIEW_RECEIVED = 0;
    private static final int VIEW_SENT = 1;

    private final Context context;
    private List<Message> messages;
    private final ChatActivity.ImageClickListener imageClickListener;

    public ChatAdapter(Context context, List<Message> messages, ChatActivity.ImageClickListener imageClickListener) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem never have to check for null.
        this.messages = messages == null ? new ArrayList<Message>() : messages;
        this.imageClickListener = imageClickListener;
    }

    /**
     * Shows this list from now on.
     */
    public void refresh(List<Message> messages) {
        // The given list is kept by reference, so later changes made to it by the caller show up
        // at the next notifyDataSetChanged.
        this.messages = messages == null ? new ArrayList<Message>() : messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a message when refresh shifts rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Boolean.TRUE.equals treats a null isSend as false, so a message with no isSend value is
        // drawn as received on the left.
        return Boolean.TRUE.equals(messages.get(position).isSend) ? VIEW_SENT : VIEW_RECEIVED;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        ViewHolder holder;
        // Because recycling is keyed by getItemViewType, a non-null convertView already has the
        // layout this row's type needs and its ViewHolder tag.
        if (convertView == null) {
            int layout = getItemViewType(position) == VIEW_SENT ? R.layout.chat_item_list_right : R.layout.chat_item_list_left;
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.time.setText(message.createDt == null ? "" : message.createDt);
        boolean sent = Boolean.TRUE.equals(message.isSend);
        // Sent rows show fromUserAvatar and received rows show toUserAvatar.
        ImageLoader2.load(holder.avatar, sent ? message.fromUserAvatar : message.toUserAvatar);

        // A recycled row still holds the previous row's visibility and listeners, so a text row
        // reused from a picture row would keep a clickable picture without this reset.
        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.image.setOnClickListener(null);
        holder.image.setOnLongClickListener(null);
        switch (message.type) {
            case Message.MSG_TYPE_TEXT:
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(message.content);
                break;
            case Message.MSG_TYPE_PHOTO:
                holder.image.setVisibility(View.VISIBLE);
                ImageLoader2.load(holder.image, message.content);
                // The click reports the position captured when the row was bound, not the item's
                // identity, so a refresh that reorders the list must rebind the rows.
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {
                            imageClickListener.onImageClick(position);
                        }
                    }
                });
                holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (imageClickListener != null) {
                            imageClickListener.onImageLongClick(position);
                        }
                        // Returning true consumes the long press, so the plain click does not also
                        // fire when the finger lifts.
                        return true;
                    }
                });
                break;
            case Message.MSG_TYPE_FACE:
                holder.image.setVisibility(View.VISIBLE);
                // The face file is decoded on the calling thread on every bind;
                // BitmapFactory.decodeFile returns null for an unreadable file, which leaves the
                // image empty.
                holder.image.setImageBitmap(message.content == null ? null : BitmapFactory.decodeFile(message.content));
                break;
            // Any other type leaves both the text and the image hidden, so only the time, avatar
            // and state marks show.
            default:
                break;
        }

        // The spinner shows only while the state is SENDING and the mark only while it is FAIL;
        // SUCCESS and any other value hide both.
        holder.progress.setVisibility(message.state == Message.MSG_STATE_SENDING ? View.VISIBLE : View.GONE);
        holder.failed.setVisibility(message.state == Message.MSG_STATE_FAIL ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * The six lookups run once per inflated view instead of on every getView call.
     */
    private static class ViewHolder {
        final TextView time;
        final ImageView avatar;
        final TextView text;
        final ImageView image;
        final View progress;
        final View failed;

        ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.chat_item_date);
            avatar = (ImageView) view.findViewById(R.id.chat_item_avatar);
            text = (TextView) view.findViewById(R.id.chat_item_content_text);
            image = (ImageView) view.findViewById(R.id.chat_item_content_image);
            progress = view.findViewById(R.id.chat_item_progress);
            failed = view.findViewById(R.id.chat_item_fail);
        }
    }
}
