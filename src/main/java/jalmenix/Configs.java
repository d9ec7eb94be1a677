/*
 * Turns a properties file into static stage-type settings: each value is trimmed and parsed as a
 * StageTypes constant, the key defaultStageType replaces the fallback, and every other key maps
 * that stage name to its type. A missing file changes nothing, and nothing is cleared first, so
 * repeated loads only add or overwrite entries.
 */
package jalmenix;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import jalmenix.utils.StageTypes;

/**
 * Stage types, from a properties file of stages and "defaultStageType".
 */
public class Configs {

    public static final Map<String, StageTypes> TypePerStage = new HashMap<>();
    public static StageTypes defaultStageType = StageTypes.PLAYER;

    public static void load(Path file) {
        if (Files.exists(file)) {
            Properties properties = new Properties();
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            properties.forEach((key, value) -> {
                // A value naming no constant makes valueOf throw IllegalArgumentException, and
                // entries handled before it stay applied.
                StageTypes type = StageTypes.valueOf(value.toString().trim());
                if (key.equals("defaultStageType")) {
                    defaultStageType = type;
                } else {
                    TypePerStage.put(key.toString(), type);
                }
            });
        }
    }

}
