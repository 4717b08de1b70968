/*
 * Copies the bundled "soundEffect" assets tree into the app audio directory, so the sound-effect
 * files exist as ordinary files under DIR_SOUND_EFFECT. copy recurses: a name with children
 * becomes a directory, and one with none is copied byte for byte. Entries already present on disk
 * are skipped. I/O errors are printed and stop the current branch.
 */
package com.dorvator.chat.commonlibs.biz.audio;

import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoundEffectCopyBiz {
    public static String DIR_SOUND_EFFECT = FileUtils.getAudioPath() + "soundEffect/";
    private static String DIR = FileUtils.getAudioPath();

    /**
     * 拷贝文件
     */
    public static void copyAll() {
        copy("soundEffect");
    }

    /**
     * 拷贝所有文件
     * @param root
     */
    private static void copy(String root) {
        // listFiles 这里面的路径，都是assets内的相对路径
        try {
            // AssetManager.list returns an empty array for a plain file, which is how files are
            // told apart from directories here. An empty asset directory is treated the same way.
            String[] files = Utils.getApp().getAssets().list(root);
            if (files.length > 0) {
                // 是目录：创建对应目录，再拷贝其中尚不存在的子项
                File f = new File(DIR + root);
                if (!f.exists()) {
                    f.mkdirs();
                }
                for (String s : files) {
                    File f2 = new File(DIR + root + File.separator + s);
                    // An existing target is not copied again, even if its contents differ from the
                    // asset.
                    if (!f2.exists()) {
                        copy(root + "/" + s);
                    }
                }
            } else {// 是文件：直接拷贝
                OutputStream myOutput = new FileOutputStream(DIR + root);
                InputStream myInput = Utils.getApp().getAssets().open(root);
                byte[] buffer = new byte[8 * 1024];
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                int count = myInput.read(buffer);
                while (count > 0) {
                    myOutput.write(buffer, 0, count);
                    count = myInput.read(buffer);
                }
                myOutput.flush();
                myInput.close();
                myOutput.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
