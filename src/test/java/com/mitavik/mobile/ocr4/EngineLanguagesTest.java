/*
 * Builds an Engine over a temporary directory, read through DirectoryDataSource, with a License
 * that has no data. It checks language availability as data files appear in that directory. Files
 * go into patterns/, dictionaries/ and bcr/ with the extensions given to DataFilesExtensions, and
 * hold three bytes, so only their presence counts. Files written after the engine is built change
 * its answers, so the engine is expected to check the directory on each query.
 */
package com.mitavik.mobile.ocr4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A language can be recognised only when its data files are there; the recognition screen
 * asks the engine which of the chosen languages it can read.
 */
public class EngineLanguagesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Engine engineOver(File dir) throws Exception {
        // close does nothing and getLicenseData returns null.
        License noLicense = new License() {
            @Override
            public void close() {
            }

            @Override
            public DataArray getLicenseData() {
                return null;
            }
        };
        // The first three extensions match the .rom patterns, .edc dictionaries and .akw keywords
        // written below; no test writes a .trdic file.
        return new Engine(Collections.<DataSource>singletonList(new DirectoryDataSource(dir.getPath())), noLicense,
                new Engine.DataFilesExtensions(".rom", ".edc", ".akw", ".trdic"));
    }

    private void write(File dir, String path) throws Exception {
        File file = new File(dir, path);
        // Creates the subfolder, e.g. patterns/, the first time a file goes into it.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
    }

    @Test
    public void languageNeedsPatternsDictionaryAndKeywords() throws Exception {
        File dir = folder.newFolder();
        Engine engine = engineOver(dir);
        // An empty directory makes no language available.
        assertFalse(engine.isLanguageAvailableForOcr(RecognitionLanguage.English));

        write(dir, "patterns/European.rom");
        write(dir, "dictionaries/English.edc");
        // OCR needs only the patterns file and the language's dictionary.
        assertTrue(engine.isLanguageAvailableForOcr(RecognitionLanguage.English));
        // Card recognition also needs the language's keywords.
        assertFalse(engine.isLanguageAvailableForBcr(RecognitionLanguage.English));
        assertFalse(engine.getLanguagesAvailableForBcr().contains(RecognitionLanguage.English));

        write(dir, "bcr/English.akw");
        assertTrue(engine.getLanguagesAvailableForBcr().contains(RecognitionLanguage.English));
        // German shares the European patterns but has no dictionary or keywords here.
        assertFalse(engine.getLanguagesAvailableForBcr().contains(RecognitionLanguage.German));
        assertFalse(engine.isLanguageAvailableForBcr(RecognitionLanguage.Undefined));
    }

    @Test
    public void cjkLanguageNeedsNoDictionaryForCards() throws Exception {
        File dir = folder.newFolder();
        Engine engine = engineOver(dir);
        write(dir, "bcr/Japanese.akw");
        write(dir, "patterns/European.rom");
        // European patterns do not cover Japanese.
        assertFalse(engine.isLanguageAvailableForBcr(RecognitionLanguage.Japanese));
        write(dir, "patterns/ChineseJapanese.rom");
        // With its own patterns and keywords Japanese is available for cards, though no dictionary
        // was written.
        assertTrue(engine.isLanguageAvailableForBcr(RecognitionLanguage.Japanese));
    }

    @Test
    public void dataFileExtensionsMustStartWithADot() {
        try {
            // The dot is checked when DataFilesExtensions is constructed, so the missing dot on
            // the first argument throws here.
            new Engine.DataFilesExtensions("rom", ".edc", ".akw", ".trdic");
            fail("an extension without a dot was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
