/*
 * Takes a photo of the user from the camera or the gallery, writes it to trial.jpg in the cache
 * directory, previews it and reveals the room buttons. onClickRoom picks a trial activity by the
 * tapped view's id and passes the photo's path as IMAGEPATH, with a TYPE extra for two of the
 * rooms. The camera needs its permission first, while write-storage permission is requested as
 * soon as the screen opens.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.eltano.pcchandra.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Start of the trial room: a photo from the camera or the gallery is saved to imagepath, then a
 * room's trial screen opens on it.
 */
public class VirtualTrialRoom extends AppCompatActivity {
    /**
     * Request codes shared by permission requests and activity results; CAMERA serves both kinds.
     */
    private static final int CAMERA = 1, GALLERY = 2, STORAGE = 3;
    private ImageView ivPhoto;
    /**
     * Room buttons, made visible only after a photo has been saved.
     */
    private View hzRooms;
    private String imagepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_trial_room);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        hzRooms = findViewById(R.id.hzRooms);
        // The path is fixed, so each new photo overwrites the previous one.
        imagepath = new File(getCacheDir(), "trial.jpg").getPath();
        // The trial screens save their picture to external storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE);
        }
    }

    public void onClickCamera(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without launching the camera; onRequestPermissionsResult calls this method
            // again once the grant arrives.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Passes null because onClickCamera does not read its view. Only the CAMERA request is
            // followed up here, and the STORAGE answer gets no further handling.
            onClickCamera(null);
        }
    }

    public void onClickGallery(View view) {
        // ACTION_PICK on the external images collection returns the chosen picture's content Uri.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
    }

    /**
     * The camera hands back a thumbnail bitmap in "data", the gallery a content Uri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures or picks stop here and leave the earlier photo file and preview as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Any request code other than CAMERA is treated as a gallery result.
            Bitmap photo = requestCode == CAMERA ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            FileOutputStream out = new FileOutputStream(imagepath);
            // Quality 100 keeps as much of the source detail as JPEG allows, and the file is
            // closed before the preview changes.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            ivPhoto.setImageBitmap(photo);
            hzRooms.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onClickRoom(View view) {
        // TrialViewActivity with TYPE "EARRINGS" is used for any view whose id matches none of the
        // checks below. Each match replaces the whole intent, so apart from this default only the
        // diamond room gets a TYPE, "DRINGS".
        Intent intent = new Intent(this, TrialViewActivity.class).putExtra("TYPE", "EARRINGS");
        if (view.getId() == R.id.tvMen) intent = new Intent(this, TrialviewMensActivity.class);
        if (view.getId() == R.id.tvKids) intent = new Intent(this, TrialViewKidsActivity.class);
        if (view.getId() == R.id.tvRings) intent = new Intent(this, TrialViewRingsActivity.class);
        if (view.getId() == R.id.tvPendant) intent = new Intent(this, TrialViewPendentActivity.class);
        if (view.getId() == R.id.tvDiamond) intent = new Intent(this, TrialViewDiamondActivity.class).putExtra("TYPE", "DRINGS");
        // Every room receives the same path, so the chosen room reads the latest saved photo.
        intent.putExtra("IMAGEPATH", imagepath);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens HomeActivity instead of returning to the previous
        // screen.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
