/*
 * Saves base64 images that arrive inside network models as files in the app's private files
 * directory, then sets the model's path field to that file's absolute path. File names are built
 * from the model id, plus the region index for maps, so a later write for the same id overwrites
 * the earlier file. Models are changed in place and returned for chaining.
 */
package ru.brirolor.meetup.repository

import android.app.Application
import android.content.Context
import android.util.Base64

import java.io.File

import ru.brirolor.meetup.network.model.ApiMap
import ru.brirolor.meetup.network.model.ApiPartner
import ru.brirolor.meetup.network.model.ApiPromotion
import ru.brirolor.meetup.network.model.ApiSpeaker
import ru.brirolor.meetup.network.model.ApiUser

class PhotoRepository(private val application: Application) {
   fun writeMapPhoto(apiMap: ApiMap): ApiMap {
      // A null region list is skipped. Regions are named by position, so reordered regions reuse
      // each other's files.
      apiMap.regions?.forEachIndexed { i, apiRegion ->
         apiRegion.imageUrl = writePhoto("map-region-$i-${apiMap.id}.png", apiRegion.image)
      }

      return apiMap
   }

   fun writeUserPhoto(source: ApiUser): ApiUser {
      source.photoUrl = writePhoto("user-${source.id}.png", source.photoBase64)
      source.ticketImageUrl = writePhoto("user-ticket-${source.id}.png", source.ticketImage)
      return source
   }

   fun writeSpeakerPhoto(source: ApiSpeaker): ApiSpeaker {
      source.photoUrl = writePhoto("speaker-${source.id}.png", source.image)
      return source
   }

   fun writePartnerLogo(source: ApiPartner): ApiPartner {
      source.logoUrl = writePhoto("partner-${source.id}.png", source.logo)
      return source
   }

   fun writePromotionLogo(source: ApiPromotion): ApiPromotion {
      source.imageUrl = writePhoto("promotion-${source.id}.png", source.image)
      return source
   }

   private fun writePhoto(fileName: String, photoBase64: String?): String? {
      // A null or blank image sets the path field to null and leaves any older file on disk.
      if (photoBase64.isNullOrBlank()) {
         return null
      }

      // MODE_PRIVATE truncates an existing file. Base64.decode throws IllegalArgumentException on
      // bad input, and that exception reaches the caller.
      application.openFileOutput(fileName, Context.MODE_PRIVATE).use { outputStream ->
         outputStream.write(
               Base64.decode(photoBase64, Base64.DEFAULT)
         )
         outputStream.flush()
         outputStream.close()
      }

      return File(application.filesDir, fileName).absolutePath
   }
}
