/*
 * Empty interface with no members; AppDatabase.getPostModel declares it as its return type.
 */
package com.jalromex.popjam.new_structure.model

interface PostModel {
}
