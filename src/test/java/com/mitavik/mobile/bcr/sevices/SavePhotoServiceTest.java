package com.mitavik.mobile.bcr.sevices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.PhotoSaver;
import unnamed.StorageUtils;

/** J16: a captured photo handed to PhotoSaver is copied by SavePhotoService into the photos folder. */
@RunWith(RobolectricTestRunner.class)
public class SavePhotoServiceTest {

    @Test
    public void capturedPhotoIsCopiedToThePhotosFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "capture.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);

        new PhotoSaver(app).onFileReady(photo);

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SavePhotoService.class.getName(), started.getComponent().getClassName());
        SavePhotoService service = Robolectric.buildService(SavePhotoService.class, started).create().get();
        service.onHandleIntent(started);

        File saved = new File(started.getStringExtra("com.mitavik.mobile.bcr.DESTINATION_PATH"));
        assertTrue(saved.getPath().startsWith(new File(StorageUtils.getPhotosPath()).getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
