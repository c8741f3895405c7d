/*
 * A Runnable that bundles several unrelated jobs, chosen by kind, and takes their arguments from
 * three untyped slots whose meaning depends on that kind. Kinds 2 to 5 rebuild render data for
 * image, label, line and point layers from a list of scene objects and a set of update types,
 * filling vertex strips, color pairs and index buffers on the layer reached through a ManagerRef.
 * The other kinds do small relay jobs: pass a future's reschedule flag to a listener, set
 * constraint proxy components from a broadcast intent, run a callable and post its result to a
 * handler, dispatch a render request, or attach an overlay and start an animation. Callers must
 * pick the constructor that fills the slots in the layout the chosen kind casts them to; otherwise
 * run() fails with a ClassCastException.
 */
package app.work;

import app.compass.BannerLayer;
import app.compass.ImageLayer;
import app.compass.Label;
import app.compass.LabelLayer;
import app.compass.ManagerRef;
import app.compass.Marker;
import app.compass.MarkerLayer;
import app.compass.RenderLayer;
import app.compass.UpdateRequest;
import app.compass.UpdateType;

import callbacks.ResultConsumer;

import futures.ResultFuture;

import geometry.Vec3;

import gl.IndexBuffer;

import graphics.ImageHolder;

import model.WorkSpecId;

import render.Pair;
import render.RenderFrame;
import render.Strip;

import scene.ImageObject;
import scene.LabelObject;
import scene.LineObject;
import scene.PointObject;
import scene.SceneObject;

import tasks.TaskRunnable;

import ui.Overlay;

import utils.ComponentUtils;

import views.ViewState;
import views.ViewSupport;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ObjectManagerUpdateTask implements Runnable {

   // Selects which of the bundled tasks run() performs.
   public final int kind;
   /**
    * Slot roles depend on kind: for kinds 2 to 5, first is the object list, second the EnumSet of
    * update types and third the ManagerRef; for kind 0, third is the future, first the listener
    * and second the work spec id.
    */
   public Object third;
   public Object first;
   public Object second;

   public ObjectManagerUpdateTask(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      UpdateType positionsUpdate = UpdateType.UpdatePositions;
      UpdateType resetUpdate = UpdateType.Reset;
      switch (kind) {
         case 0: {
            boolean needsReschedule = true;
            try {
               needsReschedule = (Boolean) ((ResultFuture) third).get();
            } catch (InterruptedException | ExecutionException e) {
               // A failed future keeps the default of rescheduling.
            }
            ((CompletionListener) first).onCompleted((WorkSpecId) second, needsReschedule);
            return;
         }
         case 1: {
            // Kind 1 slots: third is the broadcast's pending result, second the context, and first
            // the intent carrying one flag per constraint proxy.
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) third;
            Context context = (Context) second;
            Intent intent = (Intent) first;

            try {
               // A missing extra reads as false, which disables the matching proxy component
               // below.
               boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
               boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
               boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
               boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
               StringBuilder message = new StringBuilder();
               message.append("Updating proxies: (BatteryNotLowProxy (");
               message.append(batteryNotLow);
               message.append("), BatteryChargingProxy (");
               message.append(batteryCharging);
               message.append("), StorageNotLowProxy (");
               message.append(storageNotLow);
               message.append("), NetworkStateProxy (");
               message.append(networkState);
               message.append("), ");
               androidx.work.Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, message.toString());
               // Each of the four proxy receiver components is enabled or disabled to match its
               // flag.
               ComponentUtils.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
               ComponentUtils.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
               ComponentUtils.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
               ComponentUtils.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
            } finally {
               // Finishing in finally releases the asynchronous broadcast even if logging or a
               // component change throws; without it the broadcast would stay pending.
               pendingResult.finish();
            }

            return;
         }
         case 2: {
            ImageLayer layer = (ImageLayer) ((ManagerRef) third).manager;
            EnumSet updateTypes = (EnumSet) second;
            boolean reset = updateTypes.contains(resetUpdate);
            List objects = (List) first;
            // Without Reset, the new list must match the existing image count, because partial
            // updates rewrite per-object arrays by index; on a mismatch the problem is reported
            // and nothing is changed or queued.
            if (!reset && objects.size() != layer.images.length) {
               RenderLayer.reportSizeMismatch("ImageObjectManager", objects.size(), layer.images.length, updateTypes);
            } else {
               layer.updateTypes.addAll(updateTypes);
               // Four vertices per image quad, so three objects need 12 position entries and 12
               // texture-coordinate entries.
               int vertexCount = objects.size() * 4;
               Strip positions = layer.positions;
               positions.reserve(vertexCount);
               Strip texCoords = layer.texCoords;
               texCoords.reserve(vertexCount);
               UpdateType imagesUpdate = UpdateType.UpdateImages;
               // Reset or UpdateImages builds a fresh holder array; otherwise the existing holders
               // are kept and only their geometry may change.
               boolean rebuild = updateTypes.contains(resetUpdate) || updateTypes.contains(imagesUpdate);

               ImageHolder[] images;
               if (rebuild) {
                  images = new ImageHolder[objects.size()];
               } else {
                  images = layer.images;
               }

               if (rebuild) {
                  for (int i = 0; i < objects.size(); i++) {
                     ImageObject object = (ImageObject) objects.get(i);
                     ImageHolder holder = new ImageHolder(3, false);
                     images[i] = holder;
                     holder.image = object.image;
                  }
               }

               // Corners are position plus or minus the horizontal and vertical vectors, in the
               // order (-h,-v), (-h,+v), (+h,-v), (+h,+v), with v flipped so the +v edge gets v 0.
               // For example, position (0,0,0), horizontal (1,0,0) and vertical (0,1,0) give
               // (-1,-1,0), (-1,1,0), (1,-1,0) and (1,1,0).
               if (rebuild || updateTypes.contains(positionsUpdate)) {
                  for (int i = 0; i < objects.size(); i++) {
                     ImageObject object = (ImageObject) objects.get(i);
                     Vec3 position = object.position;
                     float x = position.x;
                     float y = position.y;
                     float z = position.z;
                     float horizontalX = object.horizontalX;
                     float horizontalY = object.horizontalY;
                     float horizontalZ = object.horizontalZ;
                     float verticalX = object.verticalX;
                     float verticalY = object.verticalY;
                     float verticalZ = object.verticalZ;
                     float leftX = x - horizontalX;
                     float leftY = y - horizontalY;
                     float leftZ = z - horizontalZ;
                     positions.putVec3(leftX - verticalX, leftY - verticalY, leftZ - verticalZ);
                     texCoords.putVec2(0.0F, 1.0F);
                     positions.putVec3(leftX + verticalX, leftY + verticalY, leftZ + verticalZ);
                     texCoords.putVec2(0.0F, 0.0F);
                     float rightX = x + horizontalX;
                     float rightY = y + horizontalY;
                     float rightZ = z + horizontalZ;
                     positions.putVec3(rightX - verticalX, rightY - verticalY, rightZ - verticalZ);
                     texCoords.putVec2(1.0F, 1.0F);
                     positions.putVec3(rightX + verticalX, rightY + verticalY, rightZ + verticalZ);
                     texCoords.putVec2(1.0F, 0.0F);
                  }
               }

               // Copies each object's image into its holder by index; after a rebuild the holders
               // already carry these images.
               if (updateTypes.contains(imagesUpdate)) {
                  for (int i = 0; i < objects.size(); i++) {
                     ImageObject object = (ImageObject) objects.get(i);
                     images[i].image = object.image;
                  }
               }

               // The layer is queued for an update whenever the size check passes, even if no
               // update type touched its data.
               layer.images = images;
               layer.scene.renderState.pendingUpdates.add(new UpdateRequest(layer, false));
            }
            return;
         }
         case 3: {
            // Kind 3 keeps one Label per label object, in the same order as the list.
            LabelLayer layer = (LabelLayer) ((ManagerRef) third).manager;
            EnumSet updateTypes = (EnumSet) second;
            boolean reset = updateTypes.contains(resetUpdate);
            List objects = (List) first;
            if (reset) {
               // Reset replaces the whole label array; each new label starts with no bitmap, zero
               // width and height, and texture index -1.
               layer.labels = new Label[objects.size()];
               for (int i = 0; i < objects.size(); i++) {
                  Label[] labels = layer.labels;
                  LabelObject object = (LabelObject) objects.get(i);
                  String text = object.text;
                  Label label = new Label();
                  label.width = 0;
                  label.height = 0;
                  label.bitmap = null;
                  label.text = text;
                  label.textureIndex = -1;
                  label.anchor = object.anchor;
                  // A null or empty text aborts the whole update with an exception naming the
                  // label object class.
                  if (text == null || text.isEmpty()) {
                     StringBuilder message = new StringBuilder();
                     message.append("Bad Label: ");
                     message.append(String.valueOf(LabelObject.class));
                     throw new RuntimeException(message.toString());
                  }
                  Vec3 position = object.position;
                  label.x = position.x;
                  label.y = position.y;
                  label.z = position.z;
                  label.size = object.size;
                  int color = object.color;
                  // Color channels are stored as 16.16 fixed point.
                  label.alpha = (int) (255.0F / 255.0F * 65536.0F);
                  label.blue = (int) ((color & 255) / 255.0F * 65536.0F);
                  label.green = (int) ((color >> 8 & 255) / 255.0F * 65536.0F);
                  label.red = (int) ((color >> 16 & 255) / 255.0F * 65536.0F);
                  labels[i] = label;
               }
               // Only a reset queues an update request; a position-only change edits the existing
               // labels in place.
               layer.scene.renderState.pendingUpdates.add(new UpdateRequest(layer, false));
            } else if (updateTypes.contains(positionsUpdate)) {
               // A position update needs the same label count; on a mismatch it reports and
               // returns before rebucketing, so labels and buckets stay as they were.
               int size = objects.size();
               Label[] labels = layer.labels;
               if (size != labels.length) {
                  RenderLayer.reportSizeMismatch("LabelObjectManager", labels.length, objects.size(), updateTypes);
                  return;
               }

               for (int i = 0; i < layer.labels.length; i++) {
                  Vec3 position = ((LabelObject) objects.get(i)).position;
                  Label label = layer.labels[i];
                  label.x = position.x;
                  label.y = position.y;
                  label.z = position.z;
               }
            }

            // Buckets are rebuilt from scratch on every path that reaches here, even when neither
            // Reset nor UpdatePositions was requested. Labels are grouped by the key Pair.keyFor
            // derives from each position.
            Pair buckets = layer.buckets;
            ((TreeMap) buckets.first).clear();
            for (Label label : layer.labels) {
               float x = label.x;
               float y = label.y;
               float z = label.z;
               ((ArrayList) buckets.getOrCreate(Pair.keyFor(new Vec3(x, y, z)))).add(label);
            }
            return;
         }
         case 4: {
            BannerLayer layer = (BannerLayer) ((ManagerRef) third).manager;
            layer.getClass();
            EnumSet updateTypes = (EnumSet) second;
            // Line geometry is rebuilt only for Reset or UpdatePositions; other update types leave
            // the layer untouched.
            if (updateTypes.contains(resetUpdate) || updateTypes.contains(positionsUpdate)) {
               List objects = (List) first;
               // A first pass sizes the buffers: lines with 3, 1 and 0 points give 2 segments, so
               // 8 vertices and 12 indices are reserved.
               int segmentCount = 0;
               for (LineObject line : (List<LineObject>) objects) {
                  List vertices = line.vertices;
                  if (vertices == null) {
                     vertices = new ArrayList<>();
                  }
                  // Each line contributes points minus one segments, and none without points.
                  segmentCount += Math.max(0, Collections.unmodifiableList(vertices).size() - 1);
               }

               int vertexCount = segmentCount * 4;
               Strip startCap = layer.startCap;
               startCap.reserve(vertexCount);
               Pair sides = layer.sides;
               ((Strip) sides.first).reserve(vertexCount);
               ((Strip) sides.second).reserve(vertexCount);
               Strip endCap = layer.endCap;
               endCap.reserve(vertexCount);
               IndexBuffer mesh = layer.mesh;
               mesh.reserve(segmentCount * 6);
               // 0.5235988 rad is 30 degrees.
               float widthScale = (float) Math.tan(0.5235988F) / 480.0F;
               short index = 0;
               // Stays true only if every drawn line has alpha byte 0xFF, since -16777216 is
               // 0xFF000000. Lines skipped for having fewer than two points don't affect it, and
               // with no drawn lines the layer counts as opaque.
               boolean opaque = true;
               for (LineObject line : (List<LineObject>) objects) {
                  List vertices = line.vertices;
                  if (vertices == null) {
                     vertices = new ArrayList<>();
                  }

                  List points = Collections.unmodifiableList(vertices);
                  // Lines with fewer than two points add no geometry, which matches the zero
                  // segments counted for them above.
                  if (points.size() < 2) {
                     continue;
                  }

                  int color = line.color;
                  opaque &= (color & ~0xffffff) == -16777216;
                  int i = 0;
                  while (i < points.size() - 1) {
                     Vec3 start = (Vec3) points.get(i);
                     i++;
                     Vec3 end = (Vec3) points.get(i);
                     Vec3 direction = end.subtract(start);
                     Vec3 middle = start.add(end);
                     middle.scale(0.5F);
                     // The offset is perpendicular to both the segment direction and its midpoint
                     // vector; after scaling, its length is the width offset on each side.
                     Vec3 offset = direction.cross(middle).normalize();
                     offset = offset.scale(line.lineWidth * widthScale);
                     // Each segment writes four corners (start minus and plus offset, then end
                     // minus and plus offset), one color per corner, and texture coordinates in
                     // the same order as the image quads.
                     Vec3 corner = start.subtract(offset);
                     startCap.putVec3(corner.x, corner.y, corner.z);
                     sides.addColor(color);
                     endCap.putVec2(0.0F, 1.0F);
                     corner = start.add(offset);
                     startCap.putVec3(corner.x, corner.y, corner.z);
                     sides.addColor(color);
                     endCap.putVec2(0.0F, 0.0F);
                     corner = end.subtract(offset);
                     startCap.putVec3(corner.x, corner.y, corner.z);
                     sides.addColor(color);
                     endCap.putVec2(1.0F, 1.0F);
                     corner = end.add(offset);
                     startCap.putVec3(corner.x, corner.y, corner.z);
                     sides.addColor(color);
                     endCap.putVec2(1.0F, 0.0F);
                     // Indices form triangles (n, n+1, n+2) and (n+2, n+1, n+3). The index counter
                     // advances by four per segment and carries across all lines in the layer, so
                     // the second segment starts at 4.
                     short second = (short) (index + 1);
                     short third = (short) (second + 1);
                     short fourth = (short) (third + 1);
                     mesh.add(index);
                     mesh.add(second);
                     mesh.add(third);
                     mesh.add(third);
                     mesh.add(second);
                     mesh.add(fourth);
                     index = (short) (fourth + 1);
                  }
               }

               layer.opaque = opaque;
            }
            return;
         }
         case 5: {
            MarkerLayer layer = (MarkerLayer) ((ManagerRef) third).manager;
            layer.getClass();
            EnumSet updateTypes = (EnumSet) second;
            boolean reset = updateTypes.contains(resetUpdate);
            List objects = (List) first;
            // Without Reset, only UpdatePositions does anything, and it needs the point count
            // stored in layer.index; a mismatch is logged and nothing changes.
            if (!reset) {
               if (!updateTypes.contains(positionsUpdate)) {
                  return;
               }
               if (objects.size() != layer.index) {
                  StringBuilder message = new StringBuilder();
                  message.append("Updating PointObjectManager a different number of points: update had ");
                  message.append(objects.size());
                  message.append(" vs ");
                  message.append(layer.index);
                  message.append(" before");
                  Log.e("PointObjectManager", message.toString());
                  return;
               }
            }

            // layer.index records this point count for the next position update's check.
            layer.index = objects.size();
            Pair markerStore = layer.markerStore;
            ((TreeMap) markerStore.first).clear();
            // Fewer than 200 points all go under key -1; at 200 or more each point is keyed by
            // Pair.keyFor of its location, so 150 points make one marker and 500 may make several.
            Iterator iterator = objects.iterator();

            while (iterator.hasNext()) {
               SceneObject object = (PointObject) iterator.next();
               // Small point sets all share one bucket.
               ((Marker) markerStore.getOrCreate(objects.size() < 200 ? -1 : Pair.keyFor(object.location))).items.add(object);
            }

            // Each marker gets its own buffers, with indices restarting at 0: four vertices and
            // six indices per point, so a marker with 10 points reserves 40 and 60.
            for (Marker marker : (Collection<Marker>) ((TreeMap) markerStore.first).values()) {
               int vertexCount = marker.items.size() * 4;
               int indexCount = marker.items.size() * 6;
               Strip startCap = marker.startCap;
               startCap.reserve(vertexCount);
               Pair sides = marker.sides;
               ((Strip) sides.first).reserve(vertexCount);
               ((Strip) sides.second).reserve(vertexCount);
               Strip endCap = marker.endCap;
               endCap.reserve(vertexCount);
               IndexBuffer mesh = marker.mesh;
               mesh.reserve(indexCount);
               Vec3 up = new Vec3(0.0F, 1.0F, 0.0F);
               // 0.5235988 rad is 30 degrees.
               float sizeScale = (float) Math.tan(0.5235988F) / 480.0F;
               short index = 0;
               for (PointObject point : (ArrayList<PointObject>) marker.items) {
                  // Every point's color gets its alpha byte forced to 0xFF.
                  int color = point.color | 0xff000000;
                  short second = (short) (index + 1);
                  short third = (short) (second + 1);
                  short fourth = (short) (third + 1);
                  short next = (short) (fourth + 1);
                  // Each point's quad uses triangles (n, n+1, n+2) and (n+3, n+2, n+1).
                  mesh.add(index);
                  mesh.add(second);
                  mesh.add(third);
                  mesh.add(fourth);
                  mesh.add(third);
                  mesh.add(second);
                  point.shape.getClass();
                  // uStart is always 0, so every point maps u from 0 to 0.5, with v flipped as in
                  // the other quads.
                  float uStart = 0 * 0.5F;
                  endCap.putVec2(uStart, 1.0F);
                  endCap.putVec2(uStart, 0.0F);
                  float uEnd = uStart + 0.5F;
                  endCap.putVec2(uEnd, 1.0F);
                  endCap.putVec2(uEnd, 0.0F);
                  Vec3 location = point.location;
                  // right is perpendicular to the location and world up, and upward is
                  // perpendicular to right and the location, so the quad's normal runs along the
                  // location. upward is not normalized; its length equals the location's length.
                  Vec3 right = location.cross(up).normalize();
                  Vec3 upward = right.cross(location);
                  float halfSize = point.size * sizeScale;
                  float rightX = right.x * halfSize;
                  float rightY = right.y * halfSize;
                  float rightZ = right.z * halfSize;
                  float upX = upward.x * halfSize;
                  float upY = upward.y * halfSize;
                  float upZ = halfSize * upward.z;
                  float x = location.x;
                  float leftEdgeX = x - rightX;
                  float y = location.y;
                  float leftEdgeY = y - rightY;
                  float z = location.z;
                  float leftEdgeZ = z - rightZ;
                  float rightEdgeX = x + rightX;
                  float rightEdgeY = y + rightY;
                  float rightEdgeZ = z + rightZ;
                  // Corners follow the order left-minus-up, left-plus-up, right-minus-up,
                  // right-plus-up, matching the texture coordinates written above.
                  startCap.putVec3(leftEdgeX - upX, leftEdgeY - upY, leftEdgeZ - upZ);
                  sides.addColor(color);
                  startCap.putVec3(leftEdgeX + upX, leftEdgeY + upY, leftEdgeZ + upZ);
                  sides.addColor(color);
                  startCap.putVec3(rightEdgeX - upX, rightEdgeY - upY, rightEdgeZ - upZ);
                  sides.addColor(color);
                  startCap.putVec3(rightEdgeX + upX, rightEdgeY + upY, rightEdgeZ + upZ);
                  sides.addColor(color);
                  index = next;
               }

               // Clears the marker's item list once its geometry has been written.
               marker.items = null;
            }
            return;
         }
         case 6: {
            Object result = null;
            try {
               // Runs the callable on the current thread, then posts its result to the handler in
               // a kind 11 TaskRunnable, so the consumer gets it on that handler's thread.
               result = ((Callable) first).call();
            } catch (Exception e) {
               // A failed call delivers null.
            }
            ResultConsumer consumer = (ResultConsumer) second;
            TaskRunnable task = new TaskRunnable(11, consumer, result);
            ((Handler) third).post(task);
            return;
         }
         case 7: {
            ((RequestManager) first).dispatcher.dispatch((Request) second, (RenderFrame) third);
            return;
         }
         default: {
            // Kind 8, set by the view constructor, and any kind not listed above end up here: the
            // overlay is attached to the view before the animator starts.
            Overlay overlay = (Overlay) second;
            ViewSupport.attach((View) first, overlay);
            ((ValueAnimator) third).start();
            return;
         }
      }
   }

   /**
    * Slot layout for geometry kinds 2 to 5: objects in first, update types in second, the manager
    * reference in third.
    */
   public ObjectManagerUpdateTask(ManagerRef managerRef, ArrayList objects, EnumSet updateTypes, int kind) {
      this.kind = kind;
      this.third = managerRef;
      this.first = objects;
      this.second = updateTypes;
   }

   /**
    * General form for the other kinds; callers must put each argument in the slot that kind casts
    * it from.
    */
   public ObjectManagerUpdateTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Always kind 8, handled by the default branch, with the view in first, the overlay in second
    * and the animator in third.
    */
   public ObjectManagerUpdateTask(View view, ViewState viewState, Overlay overlay, ValueAnimator animator) {
      this.kind = 8;
      this.first = view;
      this.second = overlay;
      this.third = animator;
   }
}
