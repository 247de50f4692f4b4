/*
 * Copies an asset from the app package to a file path, and writes JSON text to the configuration
 * path held in GosDeploy.fileOutName, which GosDeploy reads when constructed.
 */
package com.calvirio.sdk.giz.net;

import android.content.Context;

import com.calvirio.sdk.giz.GosDeploy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {

    /**
     * 从assets目录下拷贝图片或者其他数据到data/data/包名/files目录下
     *
     * @param path    data/data/包名/files/a.mp4
     * @param assName assets下文件名称
     * @throws IOException
     */
    public static void assetsDataToSD(String path, String assName, Context context) throws IOException {
        // The output file is opened, and so created or truncated, before the asset is opened. If
        // opening the asset fails, the outer finally still closes the output and the exception
        // propagates.
        OutputStream myOutput = new FileOutputStream(path);
        try {
            InputStream myInput = context.getAssets().open(assName);  //自己app内的assets目录
            try {
                byte[] buffer = new byte[1024];
                int length = myInput.read(buffer);
                // read returns -1 at end of stream, which ends the loop after the last partial
                // chunk.
                while (length > 0) {
                    myOutput.write(buffer, 0, length);
                    length = myInput.read(buffer);
                }
                myOutput.flush();
            } finally {
                myInput.close();
            }
        } finally {
            myOutput.close();
        }
    }


    public static void saveFile(String json) {
        // Does nothing until a GosDeploy constructor has set this path. An existing file is
        // overwritten with the whole string, and any error is only printed.
        String path = GosDeploy.fileOutName;
        if (path != null) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    file.createNewFile();
                }
                FileOutputStream outStream = new FileOutputStream(file);
                try {
                    outStream.write(json.getBytes());
                } finally {
                    outStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
