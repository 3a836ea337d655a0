package com.jalverel.helpontour.domain.post

interface GetPostUseCase {
    suspend operator fun invoke(id: Long): Post
}

class GetPostUseCaseImpl(private val postRepository: PostRepository) : GetPostUseCase {
    override suspend fun invoke(id: Long): Post = postRepository.getPost(id)
}
