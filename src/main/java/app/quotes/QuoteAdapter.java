/*
 * Shows a mixed list of entries as three kinds of card: text quote, image quote and story, picked
 * from each entry's type string. Each bind reads the favorite database to set the like or bookmark
 * state. It also wires click handlers that toggle that stored entry, queue a POST with the entry
 * id on the shared Volley queue to count the action, and then copy, share, save or open the item.
 * Text cards are drawn from their own view into a JPEG. Image cards are fetched from their URL by
 * a background task and written to shared storage, through MediaStore from Android Q on and
 * through direct file paths before it. The adapter's context serves for activities, toasts,
 * dialogs and permission calls, and is cast to Activity in some of them.
 */
package app.quotes;

import com.android.volley.Request;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;
import com.obveno.shayarikidiaryhindi.ui.FavoriteActivity;
import com.obveno.shayarikidiaryhindi.ui.ImageViewActivity;
import com.obveno.shayarikidiaryhindi.ui.ElderexMakerActivity;
import com.obveno.shayarikidiaryhindi.utils.SquareRelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import network.VolleySingleton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

/**
 * Results of ActivityCompat.requestPermissions are delivered to the activity, so the callback
 * declared here runs only when the activity passes them on to the adapter.
 */
public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Must be an Activity wherever the download button or the image task casts it, for permission
     * calls and runOnUiThread.
     */
    public Context context;
    /**
     * The caller's list is kept as given and read by position on every bind and count, so the
     * caller's changes show once the adapter is notified.
     */
    public List<FavoriteEntry> quotes;
    /**
     * One index for the whole adapter, not one per card, so tapping a second card carries on the
     * cycle where the first left off; its values run from 0 to 13.
     */
    public int backgroundIndex = 0;
    /**
     * Stays null until the first background tap, after which every tap builds it again.
     */
    public int[] backgroundImages;
    /**
     * Sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    public int permissionRequestCode = 1;
    /** Picasso keeps its targets weakly, so the share target waiting for its image is held here. */
    public com.squareup.picasso.Target shareTarget;
    /**
     * Added after the quote text in what the copy button puts on the clipboard.
     */
    public String appLink = "https://quotes-app.example/";

    /**
     * Both references are stored as they are; the list is not copied.
     */
    public QuoteAdapter(List<FavoriteEntry> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    /**
     * Each count method queues one request, a POST with the item id, on the shared
     * Volley queue. It returns at once; the answer only reaches the listener objects passed in.
     */
    public static void countShare(final QuoteAdapter adapter, int id) {
        // The count methods differ only in the apicall value of the URL; the id travels inside the
        // IdBodyRequest built from the adapter.
        IdBodyRequest request = new IdBodyRequest(adapter, Request.Method.POST, "https://quotes-api.example/admin/CountApi.php?apicall=share", new DiscardStringResponse(adapter), new ToastErrorListener(adapter), id
        );
        // The singleton is looked up through the adapter's context on every call, and
        // addToRequestQueue returns before anything is sent.
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(request);
    }

    public static void countDownload(final QuoteAdapter adapter, int id) {
        IdBodyRequest request = new IdBodyRequest(adapter, Request.Method.POST, "https://quotes-api.example/admin/CountApi.php?apicall=download", new DiscardStringResponse(adapter), new ToastErrorListener(adapter), id
        );
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(request);
    }

    public static void countLikePlus(final QuoteAdapter adapter, int id) {
        IdBodyRequest request = new IdBodyRequest(adapter, Request.Method.POST, "https://quotes-api.example/admin/CountApi.php?apicall=likeplus", new DiscardStringResponse(adapter), new ToastErrorListener(adapter), id
        );
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(request);
    }

    public static void countLikeMinus(final QuoteAdapter adapter, int id) {
        IdBodyRequest request = new IdBodyRequest(adapter, Request.Method.POST, "https://quotes-api.example/admin/CountApi.php?apicall=likeminus", new DiscardStringResponse(adapter), new ToastErrorListener(adapter), id
        );
        VolleySingleton.getInstance(adapter.context).addToRequestQueue(request);
    }

    // 0 = text quote, 1 = image quote, anything else = story
    @Override
    public int getItemViewType(int position) {
        // Any type other than "text" or "image", story entries included, maps to 2; a null type
        // throws NullPointerException here because equals is called on it.
        if (quotes.get(position).type.equals("text")) {
            return 0;
        } else if (quotes.get(position).type.equals("image")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holders are recycled, so every listener is set again on each bind to capture the entry now
     * at this position; without that a tap would act on whatever entry the view showed before. The
     * holder's class matches the view type that getItemViewType chose.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteEntry entry = quotes.get(position);
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Visibilities are set on every bind so a recycled view never keeps the state it had
            // for another entry.
            textViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
            textViewHolder.imageView.setVisibility(View.GONE);
            textViewHolder.squareLayout.setVisibility(View.VISIBLE);
            textViewHolder.textView.setText(entry.text);
            // Setting the colour on each bind also replaces any background image a tap left on a
            // recycled card; parseColor throws IllegalArgumentException for a string it cannot
            // read, such as an empty one.
            textViewHolder.backgroundLayout.setBackgroundColor(Color.parseColor(entry.bgcolor));



            // Opens the maker screen with this card's quote text in the "quote" extra.
            textViewHolder.quoteMakerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ElderexMakerActivity.class);
                    intent.putExtra("quote",entry.text);
                    context.startActivity(intent);
                }
            });


            // Each tap shows the next background image, wrapping around
            textViewHolder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The array has 15 slots, and indices 0 to 13 get a drawable on each tap.
                    backgroundImages = new int[15];
                    backgroundImages[0] = R.drawable.img1;
                    backgroundImages[1] = R.drawable.img2;
                    backgroundImages[2] = R.drawable.img3;
                    backgroundImages[3] = R.drawable.img4;
                    backgroundImages[4] = R.drawable.img5;
                    backgroundImages[5] = R.drawable.img6;
                    backgroundImages[6] = R.drawable.img7;
                    backgroundImages[7] = R.drawable.img8;
                    backgroundImages[8] = R.drawable.img9;
                    backgroundImages[9] = R.drawable.img10;
                    backgroundImages[10] = R.drawable.img11;
                    backgroundImages[11] = R.drawable.img12;
                    backgroundImages[12] = R.drawable.img13;
                    backgroundImages[13] = R.drawable.img14;
                    // The index is read before it is incremented, so the first tap on a fresh
                    // adapter shows img1.
                    textViewHolder.backgroundLayout.setBackgroundResource(backgroundImages[backgroundIndex]);
                    backgroundIndex++;
                    // The wrap test compares against length - 1, which is 14: the tap that shows
                    // index 13 raises the index to 14, which resets it to 0, so only indices 0 to
                    // 13 are ever read.
                    if (backgroundIndex == backgroundImages.length - 1) {
                        backgroundIndex = 0;
                    }
                }
            });
            // isFavorite returns 1 when the id is stored; the button takes its state from the
            // database, never from the view's earlier state.
            if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) == 1) {
                textViewHolder.likeButton.setLiked(Boolean.TRUE);
            } else {
                textViewHolder.likeButton.setLiked(Boolean.FALSE);
            }
            // Both callbacks run the same toggle and decide from the database, not from the
            // button's new state, and setLiked then brings the button in line. Example: an entry
            // not yet stored is tapped, so it is inserted, countLikePlus is queued and the button
            // shows liked; on the next tap isFavorite returns 1, so it is deleted and
            // countLikeMinus is queued.
            textViewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) != 1) {
                        textViewHolder.likeButton.setLiked(Boolean.TRUE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().insert(entry);
                        countLikePlus(QuoteAdapter.this, entry.id);
                    } else {
                        textViewHolder.likeButton.setLiked(Boolean.FALSE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().delete(entry);
                        countLikeMinus(QuoteAdapter.this, entry.id);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) != 1) {
                        textViewHolder.likeButton.setLiked(Boolean.TRUE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().insert(entry);
                        countLikePlus(QuoteAdapter.this, entry.id);
                    } else {
                        textViewHolder.likeButton.setLiked(Boolean.FALSE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().delete(entry);
                        countLikeMinus(QuoteAdapter.this, entry.id);
                    }
                }
            });

            textViewHolder.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = entry.id;
                    // The copy count is queued before the clipboard is written; the request
                    // neither waits for the copy nor affects it.
                    IdBodyRequest sendCountCopy = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, "https://quotes-api.example/admin/CountApi.php?apicall=copy", new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                    VolleySingleton.getInstance(context).addToRequestQueue(sendCountCopy);

                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The pasted text is the shown quote, a blank line, the app-link label with a
                    // colon, and the link on its own line; the first argument of newPlainText is
                    // only the clip's label.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("elderex", textViewHolder.textView.getText() + "\n\n" +
                            context.getString(R.string.strAppLink) + " : " + "\n" + appLink + " \n"));
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                }
            });



            textViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share is counted on the tap itself, before a menu item is picked, so
                    // dismissing the menu still counts a share.
                    countShare(QuoteAdapter.this, entry.id);
                    PopupMenu menu = new PopupMenu(context,textViewHolder.shareButton);
                    // The menu listener is handed the adapter, this entry and this holder.
                    menu.setOnMenuItemClickListener(new ShareMenuListener(QuoteAdapter.this, entry, textViewHolder));
                    menu.inflate(R.menu.menu_item);
                    menu.show();
                }
            });

            textViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download is counted before the permission check, so a tap that only
                    // leads to a permission request still counts.
                    countDownload(QuoteAdapter.this, entry.id);

                    // Before Q the card is written straight to storage, which needs the write permission.
                    int permissionCheck = ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                        // Show the watermark and hide the maker button while the card is drawn
                        textViewHolder.watermarkView.setVisibility(View.VISIBLE);
                        textViewHolder.quoteMakerView.setVisibility(View.INVISIBLE);
                        // The bitmap takes the card's current on-screen size; createBitmap rejects
                        // a zero width or height, so the card must already be laid out.
                        Bitmap bitmap = Bitmap.createBitmap(textViewHolder.backgroundLayout.getWidth(), textViewHolder.backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // The card is drawn after the visibility changes above, so the watermark
                        // appears in the picture and the INVISIBLE maker button does not.
                        textViewHolder.backgroundLayout.draw(canvas);

                        OutputStream fos = null;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentResolver resolver = context.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            // The display name is the current time in milliseconds followed by
                            // ".jpg".
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                            // RELATIVE_PATH places the image in the shared Pictures folder, and a
                            // MediaStore insert is indexed by the gallery without any scan.
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                            try {
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                                // 100 is the highest JPEG quality setting.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                // Saved is told only once the card is written.
                                Toast.makeText(context, "File Saved", Toast.LENGTH_SHORT).show();
                                textViewHolder.downloadButton.setImageResource(R.drawable.ic_menu_check);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // These lines come after the try, so the card's normal look returns
                            // whether the write succeeded or an IOException was caught and
                            // printed.
                            textViewHolder.watermarkView.setVisibility(View.INVISIBLE);
                            textViewHolder.quoteMakerView.setVisibility(View.VISIBLE);
                        } else {
                            // Before Q the image goes into a folder at the root of external
                            // storage, which is why the write permission was checked above.
                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                            File myDir = new File(root + "/Elderex King");
                            // The result of mkdir is ignored; for an existing folder it returns
                            // false and the write still goes ahead.
                            myDir.mkdir();
                            String name = String.format("%d.jpg", System.currentTimeMillis());
                            File file = new File(myDir, name);

                            try {
                                fos = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                                textViewHolder.downloadButton.setImageResource(R.drawable.ic_menu_check);
                                // The scan broadcast asks the media scanner to index the new file
                                // so the gallery shows it, a step the Q branch does not need.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(file));
                                context.sendBroadcast(intent);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            textViewHolder.watermarkView.setVisibility(View.INVISIBLE);
                            textViewHolder.quoteMakerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The rationale is asked for the read permission;
                        // shouldShowRequestPermissionRationale returns true only after the user
                        // has refused once without choosing not to be asked again.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                            alertBuilder.setTitle("Permission needed");
                            alertBuilder.setMessage("This permission is needed");
                            // Both dialog buttons are handled by listener objects that receive the
                            // adapter.
                            alertBuilder.setPositiveButton("Ok", new StoragePermissionListener(QuoteAdapter.this));
                            alertBuilder.setNegativeButton("cancel", new DismissDialogListener(QuoteAdapter.this));
                            AlertDialog alert = alertBuilder.create();
                            alert.show();
                        } else {
                            // Both storage permissions are requested together under
                            // permissionRequestCode, and nothing here resumes the download, so the
                            // user taps again after granting.
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        }
                    }
                }
            });
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Forced visible on each bind so a recycled view always offers the download.
            imageViewHolder.downloadButton.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps the original and the resized image on disk, so scrolling
            // back to a card reloads it without the network.
            Glide.with(context)
                    .load(entry.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageViewHolder.imageView);
            if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) == 1) {
                imageViewHolder.likeButton.setLiked(Boolean.TRUE);
            } else {
                imageViewHolder.likeButton.setLiked(Boolean.FALSE);
            }
            // Same database-driven toggle as on text cards: the stored state decides between
            // insert with countLikePlus and delete with countLikeMinus.
            imageViewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) != 1) {
                        imageViewHolder.likeButton.setLiked(Boolean.TRUE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().insert(entry);
                        countLikePlus(QuoteAdapter.this, entry.id);
                    } else {
                        imageViewHolder.likeButton.setLiked(Boolean.FALSE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().delete(entry);
                        countLikeMinus(QuoteAdapter.this, entry.id);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) != 1) {
                        imageViewHolder.likeButton.setLiked(Boolean.TRUE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().insert(entry);
                        countLikePlus(QuoteAdapter.this, entry.id);
                    } else {
                        imageViewHolder.likeButton.setLiked(Boolean.FALSE);
                        FavoriteActivity.favoriteDatabase.favoriteDao().delete(entry);
                        countLikeMinus(QuoteAdapter.this, entry.id);
                    }
                }
            });
            imageViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countDownload(QuoteAdapter.this, entry.id);
                    // Every tap creates a new task, since an AsyncTask instance can be executed
                    // only once; the image URL is passed as the task's single parameter.
                    new ImageDownloadTask(entry.id).execute(entry.image);
                }
            });

            imageViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countShare(QuoteAdapter.this, entry.id);
                    // Kept in the field before loading starts because Picasso holds targets
                    // weakly; a later tap replaces the earlier target.
                    shareTarget = new ShareAppTarget(QuoteAdapter.this);
                    // The target's callbacks run once Picasso has loaded the image or failed to.
                    Picasso.get().load(entry.image).into(shareTarget);
                }
            });

            // Tapping the card body queues a view count and then opens the full-screen viewer,
            // passing six of the entry's fields as extras.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = entry.id;
                    String url = "https://quotes-api.example/admin/ViewApi.php?apicall" +
                            "=shayariimageview";
                    IdBodyRequest stringRequest = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, url,
                            new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                    VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
                    Intent intent = new Intent(context, ImageViewActivity.class);
                    intent.putExtra("id", entry.id);
                    intent.putExtra("name", entry.name);
                    intent.putExtra("cname", entry.cname);
                    intent.putExtra("type", entry.type);
                    intent.putExtra("bgcolor", entry.bgcolor);
                    intent.putExtra("image", entry.image);
                    context.startActivity(intent);
                }
            });

        } else {
            // Every holder that is neither a text nor an image holder is taken to be a story
            // holder, which matches view type 2.
            StoryViewHolder postHolder = (StoryViewHolder) holder;
            postHolder.categoryText.setText(entry.cname);
            // For stories the bgcolor field is shown as the date, and it is sent as the "date"
            // extra further down.
            postHolder.dateText.setText(entry.bgcolor); //"Posted date"
            postHolder.titleText.setText(entry.name);
            // A filled bookmark means the id is stored and a white one means it is not, the same
            // test the save button uses.
            if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(entry.id) == 1) {
                postHolder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
            } else {
                postHolder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24_white);
            }


            postHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = entry.id;
                    String url = "https://quotes-api.example/admin/ViewApi.php?apicall" +
                            "=storyshare";
                    IdBodyRequest stringRequest = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, url,
                            new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                    VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);

                    // Replaces any pending share target, held here for the same weak-reference
                    // reason as on image cards.
                    shareTarget = new ShareImageTarget(QuoteAdapter.this, entry);
                    Picasso.get().load(entry.image).into(shareTarget);
                }
            });

            // Tapping the story queues a view count and opens the story screen with every field,
            // including the category id and the full text.
            postHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = entry.id;
                    String url = "https://quotes-api.example/admin/ViewApi.php?apicall" +
                            "=storyview";
                    IdBodyRequest stringRequest = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, url,
                            new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                    VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
                    Intent intent = new Intent(context, StoryViewActivity.class);
                    intent.putExtra("id", entry.id);
                    intent.putExtra("catid", entry.storycatid);
                    intent.putExtra("catname", entry.cname);
                    intent.putExtra("title", entry.name);
                    intent.putExtra("date", entry.bgcolor);
                    intent.putExtra("image", entry.image);
                    intent.putExtra("text", entry.text);
                    context.startActivity(intent);
                }
            });

            // The placeholder is shown until the story image has loaded or been read from cache.
            Glide.with(context)
                    .load(entry.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.image_2)
                    .into(postHolder.storyImage);

            postHolder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Eight of the entry's fields are copied into a new object, and that copy is
                    // what gets passed to insert or delete.
                    FavoriteEntry savedEntry = new FavoriteEntry();
                    int id = entry.id;
                    String title = entry.name;
                    String cname = entry.cname;
                    String type = entry.type;
                    String date = entry.bgcolor;
                    String image = entry.image;
                    String text = entry.text;
                    String catId = entry.storycatid;
                    savedEntry.id = id;
                    savedEntry.image = image;
                    savedEntry.name = title;
                    savedEntry.cname = cname;
                    savedEntry.type = type;
                    savedEntry.bgcolor = date;
                    savedEntry.text = text;
                    savedEntry.storycatid = catId;
                    // Not stored leads to insert, a filled icon, a toast and a storylikeplus
                    // count; stored leads to delete, a white icon and a storylikeminus count, with
                    // no toast.
                    if (FavoriteActivity.favoriteDatabase.favoriteDao().isFavorite(id) != 1) {
                        postHolder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24);
                        FavoriteActivity.favoriteDatabase.favoriteDao().insert(savedEntry);
                        Toast.makeText(context, R.string.strFavorite, Toast.LENGTH_SHORT).show();
                        //likeplus
                        String url = "https://quotes-api.example/admin/ViewApi.php?apicall" +
                                "=storylikeplus";
                        IdBodyRequest stringRequest = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, url,
                                new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
                    } else {
                        postHolder.saveButton.setImageResource(R.drawable.ic_baseline_bookmark_24_white);
                        FavoriteActivity.favoriteDatabase.favoriteDao().delete(savedEntry);
                        //likeMinus
                        String url = "https://quotes-api.example/admin/ViewApi.php?apicall" +
                                "=storylikeminus";
                        IdBodyRequest stringRequest = new IdBodyRequest(QuoteAdapter.this, Request.Method.POST, url,
                                new DiscardStringResponse(QuoteAdapter.this), new ToastErrorListener(QuoteAdapter.this), id);
                        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the list at each call, so it follows whatever the list holds now.
        return quotes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder: 0 is the text card, 1 the image card and
        // 2 the story card.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_quotes_text, parent, false);
            return new TextViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_quotes_image, parent, false);
            return new ImageViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
            return new StoryViewHolder(v);
        }
        // Reached only for a view type other than 0, 1 or 2, which getItemViewType never returns.
        return null;
    }

    /**
     * Writes the bitmap as a PNG with a time-based name into the app's own external Pictures
     * folder, then turns that file into a content URI through FileProvider so another app can read
     * it once the URI is granted. Returns null when writing fails with an IOException.
     */
    public Uri saveBitmapToShareUri(Bitmap bitmap) {
        Uri shareUri = null;
        try {
            // An app-specific folder from getExternalFilesDir needs no storage permission on
            // current Android versions.
            File sharedFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(sharedFolder);
            // PNG is lossless, so compress ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority must match a provider declared for the app, and this folder must be
            // among its configured paths, or getUriForFile throws IllegalArgumentException.
            shareUri = FileProvider.getUriForFile(context, "com.obveno.shayarikidiaryhindi.provider", sharedFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return shareUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a result carrying this adapter's request code is handled, and only the first result
        // is tested, which is the read permission in the request made by the download button; an
        // empty array, as from a cancelled request, counts as not allowed.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission ok", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Permission not allow", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The views are looked up once when the layout is inflated, so each bind works with stored
     * references.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView, quoteMakerView;
        public ImageButton downloadButton, copyButton, shareButton;
        public RelativeLayout backgroundLayout;
        public LikeButton likeButton;
        public SquareRelativeLayout squareLayout;
        public ImageView watermarkView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.elderexText);
            imageView = itemView.findViewById(R.id.elderexImage);
            backgroundLayout = itemView.findViewById(R.id.textBg);
            downloadButton = itemView.findViewById(R.id.downBtn);
            copyButton = itemView.findViewById(R.id.copyBtn);
            likeButton = itemView.findViewById(R.id.favoriteBtn);
            shareButton = itemView.findViewById(R.id.shareToAll);
            // The watermark is shown only while the card is being drawn into a bitmap.
            watermarkView = itemView.findViewById(R.id.tv_quotes_watermark);
            quoteMakerView = itemView.findViewById(R.id.quote_maker);
            squareLayout = itemView.findViewById(R.id.layout_quotes_parent_view2);
        }
    }

    /**
     * Holds the views of an image card; the share, download, image and like views use the same ids
     * as on the text card.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LikeButton likeButton;
        public ImageButton downloadButton, shareButton;

        public ImageViewHolder(View itemView) {
            super(itemView);

            shareButton = itemView.findViewById(R.id.shareToAll);
            downloadButton = itemView.findViewById(R.id.downBtn);
            imageView = itemView.findViewById(R.id.elderexImage);
            likeButton = itemView.findViewById(R.id.favoriteBtn);

        }
    }


    /**
     * parentLayout is the tap area that opens the story, while the share and save views handle
     * their own taps.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView storyImage;
        public ImageView saveButton;
        public ImageView shareButton;
        public View parentLayout;
        public TextView categoryText;
        public TextView dateText;
        public TextView titleText;

        public StoryViewHolder(View itemView) {
            super(itemView);
            storyImage = itemView.findViewById(R.id.storyImage);
            shareButton = itemView.findViewById(R.id.iv_share);
            saveButton = itemView.findViewById(R.id.iv_save);
            parentLayout = itemView.findViewById(R.id.lyt_parent);
            categoryText = itemView.findViewById(R.id.storyCategory);
            dateText = itemView.findViewById(R.id.storyDate);
            titleText = itemView.findViewById(R.id.storyTitle);


        }
    }

    /**
     * An untyped AsyncTask: objects[0] is the image URL, and the result is null on success or the
     * exception that stopped the work. A progress dialog stays up from onPreExecute until
     * onPostExecute.
     */
    public class ImageDownloadTask extends AsyncTask {

        public ProgressDialog progressDialog;
        public File file;
        public URL url;

        public ImageDownloadTask(int id) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the main thread before doInBackground starts.
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(context.getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                // From Q on, the whole image is decoded into memory and encoded again as a JPEG;
                // before Q the original bytes are copied to a file unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmap = null;
                    try {
                        // Download Image from URL
                        InputStream input = new URL((String) objects[0]).openConnection().getInputStream();
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                    // A failed fetch is reported by the outer catch before any MediaStore entry
                    // is made.
                    Objects.requireNonNull(bitmap);
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The display name is "IMG_" plus the time in milliseconds plus ".jpg".
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    // The folder is Pictures followed by the text of the download string resource.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.getResources().getString(R.string.download));

                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    // requireNonNull throws NullPointerException if the insert gave no URI, and
                    // the outer catch reports that failure.
                    OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos);
                    fos.flush();
                    fos.close();
                } else {
                    try {
                        url = new URL((String) objects[0]);
                        // The file name is the last segment of the URL path: a path of
                        // "/uploads/a/quote5.png" gives "quote5.png", and the query string is
                        // never part of getPath.
                        String urlStr = url.getPath();
                        String fileName = urlStr.substring(urlStr.lastIndexOf('/') + 1);

                        File direct =
                                new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.download));
                        // mkdirs also creates missing parent folders; its result is ignored and
                        // the write goes ahead.
                        direct.mkdirs();
                        file = new File(direct, fileName);
                        // When a file of that name already exists nothing is downloaded and the
                        // method returns null, so the saved toast still appears.
                        if (!file.exists()) {
                            InputStream input;

                            if ((String.valueOf(objects[0])).contains("https://")) {
                                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                                urlConnection.setDoInput(true);
                                urlConnection.connect();
                                input = urlConnection.getInputStream();
                            } else {
                                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                                urlConnection.setDoInput(true);
                                urlConnection.connect();
                                input = urlConnection.getInputStream();
                            }

                            FileOutputStream out = new FileOutputStream(file);

                            // Bytes are copied in chunks of up to 4096, with the count from each
                            // read limiting what is written.
                            byte[] buffer = new byte[4096];
                            int bytesRead;

                            try {
                                while ((bytesRead = input.read(buffer)) != -1) {
                                    // Cancellation is checked after each read of up to 4096
                                    // bytes. On cancel the input is closed, the partial file is
                                    // deleted and the method returns null.
                                    if (!isCancelled()) {
                                        out.write(buffer, 0, bytesRead);
                                    } else {
                                        input.close();
                                        file.delete();
                                        return null;
                                    }
                                }

                                out.flush();
                            } finally {
                                out.close();
                            }
                            input.close();
                            // Asks the media scanner to index the finished file so the gallery
                            // shows it; the listener receives this task.
                            MediaScannerConnection.scanFile(context,
                                    new String[]{file.getAbsolutePath()}, null,
                                    new MediaScanListener(this));
                        }
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                        // A partly written file would be taken for a finished one next time.
                        if (file != null) {
                            file.delete();
                        }
                        throw e;
                    }
                }
            } catch (final Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "File Not Saved" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Returning the exception keeps onPostExecute from showing the saved toast; the
                // failure toast is posted to the main thread because doInBackground runs on a
                // worker thread.
                return e;
            }
            // Null means the image was written, or before Q that a file of that name already
            // existed.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // Runs on the main thread after doInBackground returns, unless the task was
            // cancelled. A failure returned the exception and has shown its own toast.
            if (o == null) {
                // Shown for a null result only, with the text of the quote_saved string resource.
                Toast.makeText(context, context.getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            }
            // Dismissed for both results, since onPostExecute runs after success and after a
            // failure alike.
            progressDialog.dismiss();
        }
    }
}
