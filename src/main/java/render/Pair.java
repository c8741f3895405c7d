package render;

import geometry.Vec3;
import graphics.SortKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * Two values. Either a day and a night colour Strip, or a store: first a TreeMap from sky region
 * (keyFor) to bucket, second the Supplier that makes a new bucket.
 */
public class Pair {
  public Object first;
  public Object second;

  public Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  // Adds the colour to the day strip, and a red of the same brightness to the night strip.
  public void addColor(int argb) {
    ((Strip) first).putColor(argb);
    int bright = Math.max(argb >> 16 & 255, Math.max(argb >> 8 & 255, argb & 255));
    ((Strip) second).putColor(argb & 0xff000000 | bright << 16);
  }

  public Object getOrCreate(int key) {
    return ((TreeMap<Integer, Object>) first).computeIfAbsent(key, k -> ((Supplier<?>) second).get());
  }

  // Sky region of a direction: 6 declination bands of 30 degrees by 12 right ascension sectors.
  public static int keyFor(Vec3 v) {
    double step = Math.PI / 6;
    double dec = Math.asin(Math.max(-1, Math.min(1, v.z / Math.sqrt(v.dot(v)))));
    int band = (int) Math.min(5, (dec + Math.PI / 2) / step);
    int sector = (int) Math.min(11, (Math.atan2(v.y, v.x) + Math.PI) / step);
    return band * 12 + sector;
  }

  // The buckets, those nearest the key's direction first.
  public ArrayList sorted(SortKey key) {
    TreeMap<Integer, Object> map = (TreeMap<Integer, Object>) first;
    ArrayList<Integer> keys = new ArrayList<>(map.keySet());
    if (key != null) {
      keys.sort(Comparator.comparingDouble(k -> -key.score(k)));
    }
    ArrayList result = new ArrayList();
    for (Integer k : keys) {
      result.add(map.get(k));
    }
    return result;
  }
}
