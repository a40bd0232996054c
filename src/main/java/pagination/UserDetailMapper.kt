/*
 * Bundles a user response into a UserDetail quadruple of user, tab counts, following-users info
 * and timeline mute setting. The companion also holds a sum-of-absolute-differences routine over
 * 16x16 byte blocks, separate from the mapper.
 */
package pagination

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.Quadruple
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaFollowingUsersInfo
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo

typealias UserDetail = Quadruple<NorlaliaUser, UserTabCountInfo, NorlaliaFollowingUsersInfo, NorlaliaUserTimelineMutedUserSetting>

class UserDetailMapper : Function<NorlaliaResponse, UserDetail> {

    override fun apply(from: NorlaliaResponse): UserDetail {
        return Quadruple(
            from.data.user,
            from.data.userTabCountInfo,
            from.data.followingUsersInfo,
            from.data.userTimelineMutedUserSetting
        )
    }

    companion object {
        @JvmField
        val instance = UserDetailMapper()
        @JvmField
        val second = UserDetailMapper()
        @JvmField
        val third = UserDetailMapper()

        // Sum of absolute differences over a 16x16 block
        @JvmStatic
        fun sumAbsoluteDifferences(base: ByteArray, blockSize: Int, predicted: ByteArray, startX: Int, startY: Int): Int {
            var sumAbsDiff = 0
            // This is the row-major start in base. With blockSize 64, startX 8 and startY 2 it is
            // 8 + 128 = 136. base needs (startY + 15) * blockSize + startX + 16 bytes and
            // predicted needs 256 bytes, or indexing throws.
            var offsetIndex = startX + startY * blockSize
            var predictedIndex = 0

            for (j in 0 until 16) {
                var k = 0
                while (k < 16) {
                    // Bytes are signed, so diff lies in -255..255. sign is 0 or -1; for diff -5,
                    // (-5 xor -1) - (-1) = 5. The total is at most 65280.
                    val diff = base[offsetIndex] - predicted[predictedIndex]
                    // Branch-free absolute value
                    val sign = diff shr 31

                    predictedIndex++
                    offsetIndex++

                    sumAbsDiff += (diff xor sign) - sign
                    k++
                }
                // The inner loop has advanced 16 bytes, so adding blockSize - 16 moves to the same
                // column one row down.
                offsetIndex += blockSize - 16
            }
            return sumAbsDiff
        }
    }
}
